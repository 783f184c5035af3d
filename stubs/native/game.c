/* Stand-in for the game's native library (the cocos2d-x C++ side): logs each call it receives, tag "game". */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *name, const char *value)
{
	char text[4096];
	snprintf(text, sizeof text, "%s %s", name, value);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
}

static void sayInt(JNIEnv *env, const char *name, jint value)
{
	char text[16];
	snprintf(text, sizeof text, "%d", value);
	say(env, name, text);
}

static void sayString(JNIEnv *env, const char *name, jstring value)
{
	const char *text = (*env)->GetStringUTFChars(env, value, NULL);
	say(env, name, text);
	(*env)->ReleaseStringUTFChars(env, value, text);
}

JNIEXPORT void JNICALL Java_com_lorsarix_chartboost_ChartBoost_nativeFinishedVideo(JNIEnv *env, jclass c, jboolean finished)
{
	say(env, "nativeFinishedVideo", finished ? "true" : "false");
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Supersonic_nativeSonicReward(JNIEnv *env, jclass c, jint reward)
{
	sayInt(env, "nativeSonicReward", reward);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Supersonic_nativeSonicRewardOfferwall(JNIEnv *env, jclass c, jint credits)
{
	sayInt(env, "nativeSonicRewardOfferwall", credits);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_InApps_nativeResultDetails(JNIEnv *env, jclass c, jstring result)
{
	sayString(env, "nativeResultDetails", result);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_InApps_nativeResultPurchase(JNIEnv *env, jclass c, jstring result)
{
	sayString(env, "nativeResultPurchase", result);
}
