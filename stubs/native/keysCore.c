/*
 * Stands in for libkeysCore, the native library of the app's keys that is not in the tree.
 * Every native getter of CoreApplicationClass, MobileApplicationClass and taltaRix.PictureTools
 * returns the value of a setting: the Java system property "keysCore.<method>" or, when that is
 * not set, the environment variable "KEYSCORE_<method>". A String getter returns null and an int
 * getter 0 when neither is set.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static const char *env_setting(const char *name) {
    char key[160];
    snprintf(key, sizeof key, "KEYSCORE_%s", name);
    return getenv(key);
}

static jstring setting(JNIEnv *env, const char *name) {
    char key[160];
    snprintf(key, sizeof key, "keysCore.%s", name);
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                      "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
                                                             (*env)->NewStringUTF(env, key));
    if (value != NULL) {
        return value;
    }
    const char *env_value = env_setting(name);
    return env_value == NULL ? NULL : (*env)->NewStringUTF(env, env_value);
}

static jint int_setting(JNIEnv *env, const char *name) {
    jstring value = setting(env, name);
    if (value == NULL) {
        return 0;
    }
    const char *text = (*env)->GetStringUTFChars(env, value, NULL);
    jint result = (jint) strtol(text, NULL, 10);
    (*env)->ReleaseStringUTFChars(env, value, text);
    return result;
}

#define STRING_GETTER(cls, name) \
    JNIEXPORT jstring JNICALL Java_##cls##_##name(JNIEnv *env, jobject thiz) { return setting(env, #name); }
#define INT_GETTER(cls, name) \
    JNIEXPORT jint JNICALL Java_##cls##_##name(JNIEnv *env, jobject thiz) { return int_setting(env, #name); }

STRING_GETTER(com_obledor_android_core_CoreApplicationClass, getCoreEncryptKeyText)
STRING_GETTER(com_obledor_android_core_CoreApplicationClass, getCoreAppText)
STRING_GETTER(com_obledor_android_core_CoreApplicationClass, getOauthClientKey)

STRING_GETTER(ca_com_melvono_celero_MobileApplicationClass, getGoogleProjectNumber)
STRING_GETTER(ca_com_melvono_celero_MobileApplicationClass, getProjectEndpointDebug)
STRING_GETTER(ca_com_melvono_celero_MobileApplicationClass, getProjectEndpointIdsDebug)
STRING_GETTER(ca_com_melvono_celero_MobileApplicationClass, getProjectEndpointIdsQa)
STRING_GETTER(ca_com_melvono_celero_MobileApplicationClass, getProjectEndpointIdsQaInt)
STRING_GETTER(ca_com_melvono_celero_MobileApplicationClass, getProjectEndpointIdsRelease)
STRING_GETTER(ca_com_melvono_celero_MobileApplicationClass, getProjectEndpointQa)
STRING_GETTER(ca_com_melvono_celero_MobileApplicationClass, getProjectEndpointQaInt)
STRING_GETTER(ca_com_melvono_celero_MobileApplicationClass, getProjectEndpointRelease)
STRING_GETTER(ca_com_melvono_celero_MobileApplicationClass, getRsaServerAdress)
STRING_GETTER(ca_com_melvono_celero_MobileApplicationClass, getStorePackageName)

STRING_GETTER(taltaRix_PictureTools, getString1)
STRING_GETTER(taltaRix_PictureTools, getString3)
STRING_GETTER(taltaRix_PictureTools, getString4)
STRING_GETTER(taltaRix_PictureTools, getString5)
STRING_GETTER(taltaRix_PictureTools, getString6)
STRING_GETTER(taltaRix_PictureTools, getString7)
STRING_GETTER(taltaRix_PictureTools, getString8)
STRING_GETTER(taltaRix_PictureTools, getString9)
STRING_GETTER(taltaRix_PictureTools, getString10)
STRING_GETTER(taltaRix_PictureTools, getString11)
STRING_GETTER(taltaRix_PictureTools, getString12)
STRING_GETTER(taltaRix_PictureTools, getString13)
STRING_GETTER(taltaRix_PictureTools, getString14)
STRING_GETTER(taltaRix_PictureTools, getString15)
STRING_GETTER(taltaRix_PictureTools, getString16)
STRING_GETTER(taltaRix_PictureTools, getString17)
STRING_GETTER(taltaRix_PictureTools, getString18)
STRING_GETTER(taltaRix_PictureTools, getString23)
STRING_GETTER(taltaRix_PictureTools, getString24)
STRING_GETTER(taltaRix_PictureTools, getString25)
STRING_GETTER(taltaRix_PictureTools, getString26)
STRING_GETTER(taltaRix_PictureTools, getString27)
STRING_GETTER(taltaRix_PictureTools, getString28)
STRING_GETTER(taltaRix_PictureTools, getString29)
STRING_GETTER(taltaRix_PictureTools, getString30)
STRING_GETTER(taltaRix_PictureTools, getString31)
STRING_GETTER(taltaRix_PictureTools, getString32)
STRING_GETTER(taltaRix_PictureTools, getString33)
STRING_GETTER(taltaRix_PictureTools, getString34)
STRING_GETTER(taltaRix_PictureTools, getString35)
STRING_GETTER(taltaRix_PictureTools, getString36)
STRING_GETTER(taltaRix_PictureTools, getString37)
STRING_GETTER(taltaRix_PictureTools, getString38)
STRING_GETTER(taltaRix_PictureTools, getString39)
STRING_GETTER(taltaRix_PictureTools, getString40)
STRING_GETTER(taltaRix_PictureTools, getString41)
STRING_GETTER(taltaRix_PictureTools, getString42)
STRING_GETTER(taltaRix_PictureTools, getString43)
STRING_GETTER(taltaRix_PictureTools, getString44)
STRING_GETTER(taltaRix_PictureTools, getString45)
STRING_GETTER(taltaRix_PictureTools, getString46)
STRING_GETTER(taltaRix_PictureTools, getString47)
STRING_GETTER(taltaRix_PictureTools, getString48)
STRING_GETTER(taltaRix_PictureTools, getString49)
STRING_GETTER(taltaRix_PictureTools, getString50)
STRING_GETTER(taltaRix_PictureTools, getString51)
STRING_GETTER(taltaRix_PictureTools, getString52)
STRING_GETTER(taltaRix_PictureTools, getString53)
STRING_GETTER(taltaRix_PictureTools, getString54)
STRING_GETTER(taltaRix_PictureTools, getString55)
STRING_GETTER(taltaRix_PictureTools, getString56)
INT_GETTER(taltaRix_PictureTools, getInt19)
INT_GETTER(taltaRix_PictureTools, getInt20)
INT_GETTER(taltaRix_PictureTools, getInt21)
INT_GETTER(taltaRix_PictureTools, getInt22)
