/*
 * Reads the package's signing certificates through the API that matches the platform level, then
 * hashes each one with SHA-256. The Base64 of each hash is compared with the configured key, and
 * any single match passes.
 */
package com.obledor.android.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import com.obledor.android.core.CoreApplicationClass;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Whether the app is signed with the expected certificate: the Base64 SHA-256 of a signing
 * certificate must equal CoreApplicationClass.getSignatureKey(). Without an expected key the check
 * fails.
 */
public class AppSignatureUtils {

    @SuppressWarnings("deprecation")
    public static boolean checkAppSignature() {
        String expected = CoreApplicationClass.getInstance().getSignatureKey();
        // The expected key is trimmed both here and in the comparison, so spaces around it in the
        // configuration do not matter.
        if (expected == null || expected.trim().isEmpty()) {
            return false;
        }
        Context context = CoreApplicationClass.getInstance().getApplicationContext();
        try {
            Signature[] signatures;
            // From API 28 (P) the signing-info API replaces the deprecated signatures field;
            // getApkContentsSigners returns the current signers.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                signatures = info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners();
            } else {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                signatures = info.signatures;
            }
            if (signatures == null) {
                return false;
            }
            // digest() resets the MessageDigest after each call, so one instance can hash every
            // certificate.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (Signature signature : signatures) {
                String hash = Base64.encodeToString(digest.digest(signature.toByteArray()), Base64.NO_WRAP);
                if (hash.equals(expected.trim())) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // A missing package or a missing hash algorithm counts as a failed check, never as an
            // exception.
            return false;
        }
        return false;
    }
}
