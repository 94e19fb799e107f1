/* Stand-in for the app's native library native-lib: the privacy-policy address comes from the
 * environment setting POLICY_URL, empty when it is unset. */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_fun_dev_audioequalizer_bluetoothearbudtest_musical_team_activity_SplashActivity_fundevpolicy(JNIEnv *env, jclass type) {
    const char *url = getenv("POLICY_URL");
    return (*env)->NewStringUTF(env, url == NULL ? "" : url);
}
