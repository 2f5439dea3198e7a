/*
 * Drives screens through Robolectric against the local backend: the downloads list built from
 * downloads.json in the app's files directory, its empty state, the leaderboard list, and the OK
 * button after a request is sent. The text helper reads rows only after the list has laid them
 * out.
 */
package com.obvelia.medical.obvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.contact_us.RequestSendActivity;
import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;
import com.obvelia.medical.obvelia.testSeries.LeaderBoardActivity;
import com.obvelia.microbiology.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

public class ScreensTest extends AppTestCase {

    /**
     * Returns null for a text view that is not VISIBLE, so a null expectation means the field is
     * hidden. The row must already be laid out; otherwise findViewHolderForAdapterPosition gives
     * null and this throws.
     */
    private static String text(RecyclerView list, int position, int id) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        TextView view = row.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    @Test
    public void downloadsListEachVideoUnderItsTopic() throws Exception {
        // Only v1.mp4 exists, with 2048 bytes, and the test expects row 0's size text to start
        // with 2; v2 and v3 are still listed though their files are absent.
        Files.write(new File(app.getFilesDir(), "v1.mp4").toPath(), new byte[2048]);
        // Topic t1 comes first and third in the file, yet the expected rows are Cell wall, Spores,
        // then Capsids. Videos are grouped by topic in first-seen order, and only the first row of
        // a topic shows its name, so row 1's topic text is hidden.
        Files.write(new File(app.getFilesDir(), "downloads.json").toPath(), ("["
                + "{\"topic\":\"t1\",\"topicName\":\"Bacteria\",\"videoId\":\"v1\",\"title\":\"Cell wall\",\"file\":\"v1.mp4\"},"
                + "{\"topic\":\"t2\",\"topicName\":\"Viruses\",\"videoId\":\"v2\",\"title\":\"Capsids\",\"file\":\"v2.mp4\"},"
                + "{\"topic\":\"t1\",\"topicName\":\"Bacteria\",\"videoId\":\"v3\",\"title\":\"Spores\",\"file\":\"v3.mp4\"}]").getBytes());
        Download_Video_Activity screen = Robolectric.buildActivity(Download_Video_Activity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler);
        // Three laid-out rows mean every entry is bound, which the text helper needs.
        await(() -> list.getChildCount() == 3);
        assertEquals(View.GONE, screen.findViewById(R.id.one).getVisibility());
        assertEquals("Bacteria", text(list, 0, R.id.text1));
        assertEquals("Cell wall", text(list, 0, R.id.text2));
        assertTrue(text(list, 0, R.id.text3).startsWith("2"));
        assertEquals(null, text(list, 1, R.id.text1));
        assertEquals("Spores", text(list, 1, R.id.text2));
        assertEquals("Viruses", text(list, 2, R.id.text1));
        assertEquals("Capsids", text(list, 2, R.id.text2));
    }

    @Test
    public void emptyDownloadsOpenTheTopics() throws Exception {
        // No downloads.json is written here, so the list is empty and the R.id.one view is
        // expected to be shown.
        Download_Video_Activity screen = Robolectric.buildActivity(Download_Video_Activity.class).setup().get();
        await(() -> screen.findViewById(R.id.one) != null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.one).getVisibility());
        screen.findViewById(R.id.no_items_Cart_textView).performClick();
        // The click must start Topic_Data_Activity with 1 in its hidden int extra; 0 is the
        // default read back when the extra is missing.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Topic_Data_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("7850980638769901924", 0));
    }

    @Test
    public void leaderBoardBindsItsList() {
        // Only checks that setup attached a layout manager to the list.
        LeaderBoardActivity screen = Robolectric.buildActivity(LeaderBoardActivity.class).setup().get();
        assertNotNull(((RecyclerView) screen.findViewById(R.id.recycler)).getLayoutManager());
    }

    @Test
    public void requestSentOkReturnsToMain() throws Exception {
        RequestSendActivity screen = Robolectric.buildActivity(RequestSendActivity.class).setup().get();
        // The OK view is awaited before clicking, since it must exist once the looper has run.
        await(() -> screen.findViewById(R.id.ok) != null);
        assertTrue(screen.findViewById(R.id.ok).performClick());
        // Drains the main looper once so that the activity started by the click and its finish()
        // are recorded.
        await(() -> true);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
