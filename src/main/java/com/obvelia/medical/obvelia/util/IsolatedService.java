/*
 * Bound service whose binder answers isRooted. It reads a file line by line and answers true at
 * the first line containing any of the four rootIndicators strings. With no match it initialises
 * MeatGrinder and returns its native Magisk check; if the file cannot be read it returns false
 * without the native check. onBind hands the same binder to every client.
 */
package com.obvelia.medical.obvelia.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.system.Os;

import com.obvelia.medical.obvelia.RootDetector;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class IsolatedService extends Service {

    private static final String TAG = k.c.b.a.a(7851115290289598820L);
    /**
     * Matched with String.contains, so a line containing one anywhere counts.
     */
    private String[] rootIndicators = new String[] {
            k.c.b.a.a(7851115621002080612L),
            k.c.b.a.a(7851115556577571172L),
            k.c.b.a.a(7851115474973192548L),
            k.c.b.a.a(7851115406253715812L)
    };

    private final RootDetector.RootCheckStub binder = new RootDetector.RootCheckStub() {

        @Override
        public boolean isRooted() {

            AppLogger.log(k.c.b.a.a(7851114409821303140L), k.c.b.a.a(7851114315332022628L) + Os.getuid());
            int rootCount =0;
            File inputFile = new File(k.c.b.a.a(7851114255202480484L));
            try {
                FileInputStream fis = new FileInputStream(inputFile);
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));

                // Stop at the first line that contains any indicator
                String line;
                // Testing rootCount == 0 ends reading after the first match, so rootCount is 0 or
                // 1 when the loop exits; a match on the third line means later lines are never
                // read.
                while ((line = br.readLine()) != null && rootCount ==0) {
                    for (String tag : rootIndicators) {
                        if (line.contains(tag)) {
                            AppLogger.log(k.c.b.a.a(7851114177893069156L),k.c.b.a.a(7851114083403788644L)+ tag);
                            rootCount++;
                            // Leaves the indicator loop, so one line adds at most one to the
                            // count.
                            break;
                        }
                    }
                }
                br.close();
                fis.close();

                AppLogger.log(k.c.b.a.a(7851113980324573540L),k.c.b.a.a(7851113885835293028L)+rootCount);
                if(rootCount>0) {

                    AppLogger.log(k.c.b.a.a(7851113778461110628L),k.c.b.a.a(7851113683971830116L));
                    return true;
                }
                else
                {
                   // init runs before the native check on every call that finds no indicator.
                   MeatGrinder.getInstance().init();
                   boolean isMagisk = MeatGrinder.isMagiskPresentNative();
                    AppLogger.log(k.c.b.a.a(7851113520763072868L),k.c.b.a.a(7851113426273792356L)+ isMagisk);
                    return isMagisk;
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return false;
        }
    };



    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // Defers to the default Service start behaviour; clients reach the check through the
        // binder from onBind.
        return super.onStartCommand(intent, flags, startId);
    }
}
