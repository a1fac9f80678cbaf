/*
 * Drives PlatformHelper under Robolectric and prints each outcome. Channel calls are answered to
 * an anonymous host, and the APK and native-library lookups run on a temporary zip set as the
 * app's source dir. It also deletes code points around an emoji span and creates crypto primitives
 * for several kinds. It then covers bundle and task handling, component wrapping and the
 * profileKind helpers.
 */
import android.app.Application;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import app.diagnostics.PlatformHelper;
import channel.ChannelCall;
import components.RegisteredComponent;
import emoji.GlyphSpan;
import input.BatchEditConnection;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import logging.Logger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import plugin.ChannelReply;
import tasks.CompletedTask;
import widget.ValueHolder;

/** Calls each PlatformHelper job once, playing the channel's host, and prints the results. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticsExample {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChannelReply host = new ChannelReply() {
            public void success(Object result) {
                System.out.println("channel success: " + result);
            }

            public void notImplemented() {
                System.out.println("channel: not implemented");
            }
        };
        // Each method name goes to a fresh PlatformHelper(0); the host prints either the success
        // value or that the call is not implemented.
        for (String method : new String[]{"getDeviceInfo", "isPhysicalDevice", "getBattery"}) {
            new PlatformHelper(0).onMethodCall(new ChannelCall(method), host);
        }

        File apk = File.createTempFile("installed", ".apk");
        apk.deleteOnExit();
        // The temporary APK is a zip with one byte per entry: libcore.so under two ABI directories
        // plus a dex file, so the library lookups have two matches.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            for (String name : new String[]{"lib/arm64-v8a/libcore.so", "lib/x86_64/libcore.so", "classes.dex"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(0);
            }
        }
        // Pointing sourceDir at the zip makes it the installed APK that getApkPaths and the
        // library lookups read.
        app.getApplicationInfo().sourceDir = apk.getPath();
        System.out.println("APK paths: " + Arrays.toString(PlatformHelper.getApkPaths(app)));
        System.out.println("ABIs with libcore.so: " + Arrays.toString(PlatformHelper.listNativeLibraries(app, "libcore.so")));
        ValueHolder found = PlatformHelper.findNativeLibrary(app, new String[]{"x86_64", "arm64-v8a"}, "libcore.so", new Logger("Example"));
        System.out.println("found: " + found.second);
        PlatformHelper.closeQuietly((java.io.Closeable) found.first);

        // The text is five UTF-16 units: "hi " and then one emoji as a surrogate pair at indexes 3
        // and 4. The span covers that pair, and the cursor at 5 sits after it.
        Editable text = new SpannableStringBuilder("hi \uD83D\uDE00");
        text.setSpan(new GlyphSpan(), 3, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Selection.setSelection(text, 5);
        // Asks to delete one code point before the cursor and none after; the print shows whether
        // the whole pair was removed.
        boolean deleted = PlatformHelper.deleteSurroundingCodePoints(new BatchEditConnection(new BaseInputConnection(new View(app), true)), text, 1, 0, true);
        System.out.println("emoji deleted: " + deleted + " -> \"" + text + "\"");

        for (int kind : new int[]{25, 26, 27, 28, 0}) {
            // The nested ternary maps 25 to AES/CBC/PKCS5Padding, 26 to ECDH, 27 and 28 to EC, and
            // anything else (here 0) to HmacSHA256. With a null provider, the first provider that
            // offers the algorithm is used.
            String algorithm = kind == 25 ? "AES/CBC/PKCS5Padding" : kind == 26 ? "ECDH" : kind == 27 || kind == 28 ? "EC" : "HmacSHA256";
            System.out.println("crypto " + kind + ": " + new PlatformHelper(kind).createCryptoPrimitive(algorithm, null).getClass().getSimpleName());
        }

        Bundle bundle = new Bundle();
        bundle.putString("token", "t1");
        System.out.println("response: " + new PlatformHelper(0).toResponse(bundle).getResult());
        System.out.println("bundle: " + new PlatformHelper(0).fetchBundle(new CompletedTask(bundle, null)));
        // A task that failed with "offline" is expected to surface as an IOException, whose
        // message is printed.
        try {
            new PlatformHelper(0).fetchBundle(new CompletedTask(null, new Exception("offline")));
        } catch (java.io.IOException e) {
            System.out.println("failed task: " + e.getMessage());
        }

        RegisteredComponent named = new RegisteredComponent("clock", null, null, 0, 0, () -> "clock instance", null);
        // wrapComponents takes a supplier of the list; the first wrapped entry's factory is called
        // to print what it now yields.
        System.out.println("wrapped factory: " + ((RegisteredComponent) new PlatformHelper(0).wrapComponents(() -> Arrays.asList(named)).get(0)).factory.get());
        PlatformHelper.profileKind.logResultCode(1, null);
        PlatformHelper.profileKind.logCompressedDiagnostic();
        System.out.println("time: " + PlatformHelper.profileKind.currentTimeMillis()
                + ", signatures: " + Arrays.toString(new PlatformHelper(0).getSignatures(app.getPackageManager(), app.getPackageName())));
    }
}
