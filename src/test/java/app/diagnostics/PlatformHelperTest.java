/*
 * Robolectric tests for PlatformHelper, which gathers several separate platform tasks: a
 * method-channel handler for device info, native-library lookup inside the APK zip, span-aware
 * deletion through an input connection, crypto primitive creation, messaging task continuations,
 * component wrapping and profile-installer logging. The int given to the constructor changes
 * behaviour: with 19 the profile diagnostics stay silent, and the crypto test uses a different
 * value for each primitive. The APK tests point the shared application's ApplicationInfo at files
 * they choose, so the lookups read those paths.
 */
package app.diagnostics;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import channel.ChannelCall;
import com.google.firebase.components.ComponentRegistrar;
import components.RegisteredComponent;
import emoji.GlyphSpan;
import input.BatchEditConnection;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import logging.Logger;
import messaging.NotificationEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import plugin.ChannelReply;
import tasks.CompletedTask;
import widget.ValueHolder;

@RunWith(RobolectricTestRunner.class)
public class PlatformHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sends one call to a fresh PlatformHelper(0) and returns every reply, with a success result
     * stored as itself and notImplemented stored as a marker string; replies must arrive
     * synchronously, because the list is returned right after onMethodCall.
     */
    private static List<Object> call(String method) {
        List<Object> replies = new ArrayList<>();
        new PlatformHelper(0).onMethodCall(new ChannelCall(method), new ChannelReply() {
            public void success(Object result) {
                replies.add(result);
            }

            public void notImplemented() {
                replies.add("notImplemented");
            }
        });
        return replies;
    }

    @Test
    public void channelRepliesDeviceInfoAndNotImplemented() {
        // Key order is asserted, so the reply map has to keep insertion order.
        Map info = (Map) call("getDeviceInfo").get(0);
        assertEquals(Arrays.asList("manufacturer", "brand", "model", "device", "product", "sdkInt", "androidVersion", "isPhysicalDevice"),
                new ArrayList<>(info.keySet()));
        // The test expects the emulated API level to be 35 and to appear as sdkInt.
        assertEquals(35, info.get("sdkInt"));
        // The channel reply is asserted to be the negation of the static isPhysicalDevice()
        // result.
        assertEquals(Arrays.asList(!PlatformHelper.isPhysicalDevice()), call("isPhysicalDevice"));
        // An unhandled name such as getBatteryLevel gets notImplemented.
        assertEquals(Arrays.asList("notImplemented"), call("getBatteryLevel"));
    }

    /**
     * Writes a temporary zip holding a one-byte entry at each given path and makes it the
     * application's sourceDir, so PlatformHelper's APK lookups open this file.
     */
    private void apk(String... entries) throws IOException {
        File apk = File.createTempFile("app", ".apk");
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.write(1);
            }
        }
        // Set only after the try block closes the stream, so the zip is complete and readable when
        // the lookups open it.
        context.getApplicationInfo().sourceDir = apk.getPath();
    }

    @Test
    public void nativeLibraryLookup() throws IOException {
        // libfoo.so sits under two ABIs and libbar.so under a third; classes.dex is not a library.
        apk("lib/arm64-v8a/libfoo.so", "lib/x86_64/libfoo.so", "lib/x86/libbar.so", "classes.dex");
        // Compared as sets because only which ABI directories hold the library is checked, not
        // their order.
        assertEquals(new java.util.HashSet<>(Arrays.asList("arm64-v8a", "x86_64")),
                new java.util.HashSet<>(Arrays.asList(PlatformHelper.listNativeLibraries(context, "libfoo.so"))));
        // ABIs are tried in the given order: armeabi-v7a has no libfoo.so, so the match is x86_64,
        // with the open ZipFile in first and the entry in second.
        ValueHolder found = PlatformHelper.findNativeLibrary(context, new String[]{"armeabi-v7a", "x86_64"}, "libfoo.so", new Logger("test"));
        assertEquals("lib/x86_64/libfoo.so", ((ZipEntry) found.second).getName());
        // The caller owns the returned ZipFile and must close it.
        PlatformHelper.closeQuietly((ZipFile) found.first);
        // The first log line names the first ABI tried, so a miss is logged before the search
        // moves on.
        assertTrue(ShadowLog.getLogsForTag("test").get(0).msg.startsWith("Looking for lib/armeabi-v7a/libfoo.so in APK "));
        // x86 holds only libbar.so, and no match gives null rather than a holder.
        assertNull(PlatformHelper.findNativeLibrary(context, new String[]{"x86"}, "libfoo.so", new Logger("test")));
        // An absent library gives an empty array, not null.
        assertEquals(0, PlatformHelper.listNativeLibraries(context, "libnone.so").length);
    }

    @Test
    public void deletionTouchingGlyphWidensToSpan() {
        Editable text = new SpannableStringBuilder("ab\uD83D\uDE00cd");
        // The span covers indices 2 to 4, the two chars between "ab" and "cd".
        text.setSpan(new GlyphSpan(), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        BatchEditConnection connection = new BatchEditConnection(new BaseInputConnection(new View(context), true));
        Selection.setSelection(text, 1);
        // The final text keeps "a", so this refused call leaves the text alone.
        assertFalse(PlatformHelper.deleteSurroundingCodePoints(connection, text, 1, 0, true)); // no span in range
        // The caret at 3 sits inside the span, so deleting one char after it reaches into the
        // span; the deletion widens to all of 2..4, leaving "abcd".
        Selection.setSelection(text, 3);
        assertTrue(PlatformHelper.deleteSurroundingCodePoints(connection, text, 0, 1, false));
        assertEquals("abcd", text.toString());
        Selection.setSelection(text, 1, 3);
        // A non-empty selection, here 1..3, makes the method decline even though the range reaches
        // the span.
        assertFalse(PlatformHelper.deleteSurroundingCodePoints(connection, text, 1, 1, true)); // a selection
    }

    @Test
    public void cryptoPrimitivesByKind() throws Exception {
        // Each algorithm name yields a different JCA class: an AES/GCM transformation gives a
        // Cipher, EC a KeyPairGenerator and HmacSHA256 a Mac; the second argument is null
        // throughout.
        assertTrue(new PlatformHelper(25).createCryptoPrimitive("AES/GCM/NoPadding", null) instanceof Cipher);
        assertTrue(new PlatformHelper(28).createCryptoPrimitive("EC", null) instanceof java.security.KeyPairGenerator);
        assertTrue(new PlatformHelper(0).createCryptoPrimitive("HmacSHA256", null) instanceof Mac);
    }

    @Test
    public void messagingResults() throws IOException {
        Bundle bundle = new Bundle();
        // A plain bundle comes back unchanged as the task result.
        assertSame(bundle, new PlatformHelper(0).toResponse(bundle).getResult());
        bundle.putString("google.messenger", "m");
        // Once the bundle carries a google.messenger key, the result is null instead.
        assertNull(new PlatformHelper(0).toResponse(bundle).getResult());
        Intent intent = new Intent("open");
        Bundle data = new Bundle();
        data.putParcelable("notification_data", intent);
        // rpcKind wraps the Intent found under notification_data in a NotificationEvent, keeping
        // the same Intent object; without that key it returns null.
        assertSame(intent, ((NotificationEvent) PlatformHelper.rpcKind.fetchBundle(new CompletedTask(data, null))).intent);
        assertNull(PlatformHelper.rpcKind.fetchBundle(new CompletedTask(new Bundle(), null)));
        // For a successful task the instance's fetchBundle returns the task's bundle itself.
        assertSame(data, new PlatformHelper(0).fetchBundle(new CompletedTask(data, null)));
        IOException error = assertThrows(IOException.class,
                () -> new PlatformHelper(0).fetchBundle(new CompletedTask(null, new IllegalStateException("down"))));
        // A failed task surfaces as IOException("SERVICE_NOT_AVAILABLE"); the cause's message
        // "down" is not carried over.
        assertEquals("SERVICE_NOT_AVAILABLE", error.getMessage());
    }

    @Test
    public void namedComponentsRunFactoryUnderName() {
        // Only the named component is rebuilt; the unnamed one comes back as the very same object.
        RegisteredComponent named = new RegisteredComponent("fire-core", null, null, 0, 0, () -> "made", null);
        RegisteredComponent plain = new RegisteredComponent(null, null, null, 0, 0, () -> "plain", null);
        ComponentRegistrar registrar = () -> Arrays.asList(named, plain);
        List wrapped = new PlatformHelper(0).wrapComponents(registrar);
        // Registrar order is kept: the rebuilt named component is at 0 and the plain one at 1.
        assertSame(plain, wrapped.get(1));
        RegisteredComponent rebuilt = (RegisteredComponent) wrapped.get(0);
        assertEquals("fire-core", rebuilt.name);
        // The rebuilt component keeps the name, and its factory still yields the original
        // factory's value.
        assertEquals("made", rebuilt.factory.get());
    }

    @Test
    public void profileDiagnosticsLogUnlessKind19() {
        // Earlier logs are cleared, so the emptiness check below covers only the kind-19 calls.
        ShadowLog.clear();
        new PlatformHelper(19).logResultCode(1, null);
        new PlatformHelper(19).logCompressedDiagnostic();
        // Kind 19 suppresses both the result-code message and the compressed-profile message.
        assertTrue(ShadowLog.getLogsForTag("ProfileInstaller").isEmpty());
        new PlatformHelper(0).logResultCode(1, null);
        new PlatformHelper(0).logResultCode(7, new IOException("disk"));
        new PlatformHelper(0).logCompressedDiagnostic();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        // With kind 0, code 1 logs RESULT_INSTALL_SUCCESS, and code 7 logs RESULT_IO_EXCEPTION
        // with the passed exception attached; the messages appear in call order.
        assertEquals("RESULT_INSTALL_SUCCESS", logs.get(0).msg);
        assertEquals("RESULT_IO_EXCEPTION", logs.get(1).msg);
        assertEquals("disk", logs.get(1).throwable.getMessage());
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", logs.get(2).msg);
    }

    @Test
    public void apkPathsPutBaseFirst() {
        context.getApplicationInfo().sourceDir = "/base.apk";
        context.getApplicationInfo().splitSourceDirs = new String[]{"/split1.apk"};
        // The base APK comes first, followed by the split APKs in their order.
        assertArrayEquals(new String[]{"/base.apk", "/split1.apk"}, PlatformHelper.getApkPaths(context));
        // Cleared so the split list set here does not stay on the shared application info.
        context.getApplicationInfo().splitSourceDirs = null;
    }
}
