/* Native part of MeatGrinder: looks for Magisk's traces on the running system. */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <unistd.h>

static const char *magisk_paths[] = {
    "/sbin/.magisk", "/sbin/magisk", "/data/adb/magisk", "/data/adb/magisk.db",
    "/cache/.disable_magisk", "/dev/.magisk.unblock", "/system/bin/magisk", "/debug_ramdisk/magisk",
};

/* A mount whose description names magisk, as Magisk's own mounts do. */
static int mounts_name_magisk(void) {
    char line[1024];
    int found = 0;
    FILE *mounts = fopen("/proc/self/mounts", "r");
    if (mounts == NULL) return 0;
    while (!found && fgets(line, sizeof line, mounts) != NULL) {
        found = strstr(line, "magisk") != NULL;
    }
    fclose(mounts);
    return found;
}

JNIEXPORT jboolean JNICALL
Java_com_obvelia_medical_obvelia_util_MeatGrinder_isMagiskPresentNative(JNIEnv *env, jclass cls) {
    for (size_t i = 0; i < sizeof magisk_paths / sizeof magisk_paths[0]; i++) {
        if (access(magisk_paths[i], F_OK) == 0) return JNI_TRUE;
    }
    return mounts_name_magisk() ? JNI_TRUE : JNI_FALSE;
}
