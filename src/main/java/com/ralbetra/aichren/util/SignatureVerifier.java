/*
 * Checks whether an APK file carries the same signing certificate as the running app.
 * verifySignature takes this package's first signature from the package manager and reads the
 * certificates of the APK's AndroidManifest.xml entry as lowercase hex. It then compares the app's
 * signature with the first of those certificates. Reading errors are printed and leave the
 * certificate list empty.
 */
package com.ralbetra.aichren.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class SignatureVerifier {

    // compares the installed app's signature with the first certificate of the given APK
    public static boolean verifySignature(Context context, File apkFile) {
        String firstSignature;
        String sign = null;
        // GET_SIGNATURES is needed for the signatures array.
        for (PackageInfo packageInfo : context.getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES)) {
            if (packageInfo.packageName.equals(context.getPackageName())) {
                // Only the first signature of the package is used. If the package is not found,
                // sign stays null and the method returns false.
                sign = packageInfo.signatures[0].toCharsString();
                break;
            }
        }
        List<String> signatures = readCertificates(apkFile);
        // An empty list or a null first entry is replaced by "", so equals always gets a non-null
        // argument.
        if (signatures.size() <= 0 || signatures.get(0) == null) {
            firstSignature = "";
        } else {
            firstSignature = signatures.get(0);
        }
        return sign != null && sign.equals(firstSignature);
    }

    private static List<String> readCertificates(File apkFile) {
        List<String> signatures = new ArrayList();
        JarFile jarFile = null;
        try {
            jarFile = new JarFile(apkFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            JarEntry je = jarFile.getJarEntry("AndroidManifest.xml");
            // One 8192-byte buffer serves only to drain the entry.
            Certificate[] certs = loadCertificates(jarFile, je, new byte[8192]);
            if (certs != null) {
                int length = certs.length;
                for (int i = 0; i < length; i++) {
                    // Each certificate's encoded form becomes one hex string, in the order the
                    // entry returns them.
                    signatures.add(toHexString(certs[i].getEncoded()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (jarFile != null) {
                try {
                    // A close error is ignored so the collected list is still returned.
                    jarFile.close();
                } catch (IOException e) {
                }
            }
        }
        return signatures;
    }

    // the entry must be read completely before its certificates are available
    private static Certificate[] loadCertificates(JarFile jarFile, JarEntry je, byte[] readBuffer) {
        try {
            InputStream is = jarFile.getInputStream(je);
            try {
                do {
                    int count = is.read(readBuffer, 0, readBuffer.length);
                    if (count == -1) {
                        break;
                    }
                } while (true);
            } finally {
                is.close();
            }
            if (je != null) {
                return je.getCertificates();
            }
        } catch (IOException e) {
        }
        // An IOException while reading gives null, which readCertificates treats as no
        // certificates.
        return null;
    }

    private static String toHexString(byte[] block) {
        // Two characters per byte, high nibble first.
        char[] buf = new char[(block.length * 2)];
        for (int k = 0; k < block.length; k++) {
            // The shift sign-extends negative bytes, so the mask keeps only the high nibble. For
            // example, byte 0xAF (-81) gives high 10 and low 15, which are written as "af".
            int high = (block[k] >> 4) & 15;
            int low = block[k] & 15;
            buf[k * 2] = (char) (high >= 10 ? 'a' + high - 10 : '0' + high);
            buf[k * 2 + 1] = (char) (low >= 10 ? 'a' + low - 10 : '0' + low);
        }
        return new String(buf);
    }
}
