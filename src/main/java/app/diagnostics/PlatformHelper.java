/*
 * Collects device and platform facts for a host channel and supplies small platform services
 * selected by an integer kind. A channel call reaches onMethodCall, which answers from
 * isPhysicalDevice, an emulator check, or from deviceInfo, which reuses that check in a
 * fixed-order map. getApkPaths feeds both the ABI scan in listNativeLibraries and the library
 * lookup in findNativeLibrary. The kind, fixed per instance, picks the branch taken in
 * createCryptoPrimitive, fetchBundle and the two profile logging methods.
 * deleteSurroundingCodePoints is a separate routine that removes whole glyph spans around a
 * collapsed cursor.
 */
package app.diagnostics;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;

import channel.ChannelCall;
import channel.ChannelCallHandler;
import channel.ChannelResult;

import clock.TimeSource;

import com.google.firebase.components.ComponentRegistrar;

import components.NamedFactoryLambda;
import components.RegisteredComponent;

import emoji.GlyphSpan;

import input.BatchEditConnection;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

import kotlin.collections.MapsKt;

import logging.Logger;

import messaging.NotificationEvent;
import messaging.RpcState;

import plugin.ChannelReply;

import profile.DiagnosticsListener;

import tasks.CompletedTask;
import tasks.TaskContinuation;
import tasks.TaskHandle;
import tasks.TaskSuccessContinuation;
import tasks.Tasks;

import text.StringSearch;

import tuples.KeyedValue;

import widget.ValueHolder;

public class PlatformHelper implements CryptoFactory, TaskContinuation, TaskSuccessContinuation, ChannelCallHandler, TimeSource, DiagnosticsListener {
    public static PlatformHelper cachedInstance;
    public static PlatformHelper fallbackInstance;
    /**
     * Shared instances for kinds 7, 8 and 9; with kind 7, fetchBundle reads a notification payload
     * instead of returning the bundle.
     */
    public static final PlatformHelper rpcKind = new PlatformHelper(7);
    public static final PlatformHelper cipherKind = new PlatformHelper(8);
    public static final PlatformHelper profileKind = new PlatformHelper(9);
    /**
     * Set once at construction: 25 to 28 choose the crypto type in createCryptoPrimitive, 7
     * chooses the notification path in fetchBundle, and 19 silences both profile logging methods;
     * other values take each method's default branch.
     */
    public final int kind;

    public PlatformHelper(int kind) {
        this.kind = kind;
    }

    /**
     * A null argument is ignored and an IOException from close is discarded, so callers cannot
     * tell whether closing failed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ioe) {
            }
        }
    }

    /**
     * Builds eight build properties into a LinkedHashMap, so iteration follows the insertion order
     * below; mapCapacity(8) sizes it so the eight puts need no rehash.
     */
    public static Map deviceInfo() {
        KeyedValue[] entries = new KeyedValue[8];
        entries[0] = new KeyedValue("manufacturer", Build.MANUFACTURER);
        entries[1] = new KeyedValue("brand", Build.BRAND);
        entries[2] = new KeyedValue("model", Build.MODEL);
        entries[3] = new KeyedValue("device", Build.DEVICE);
        entries[4] = new KeyedValue("product", Build.PRODUCT);
        entries[5] = new KeyedValue("sdkInt", Integer.valueOf(Build.VERSION.SDK_INT));
        entries[6] = new KeyedValue("androidVersion", Build.VERSION.RELEASE);
        // Negates the emulator check, so true here means no emulator marker matched.
        entries[7] = new KeyedValue("isPhysicalDevice", Boolean.valueOf(!isPhysicalDevice()));
        Map map = new LinkedHashMap<>(MapsKt.mapCapacity(8));
        for (int i = 0; i < 8; i++) {
            KeyedValue entry = entries[i];
            map.put(entry.key, entry.value);
        }
        return map;
    }

    /**
     * The base APK always comes first, followed by any splits in their given order; with null or
     * empty splits the array has only the base path, and two splits give three elements.
     */
    public static String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] strArr = applicationInfo.splitSourceDirs;
        if (strArr == null || strArr.length == 0) {
            return new String[]{applicationInfo.sourceDir};
        }
        String[] strArr2 = new String[strArr.length + 1];
        strArr2[0] = applicationInfo.sourceDir;
        System.arraycopy(strArr, 0, strArr2, 1, strArr.length);
        return strArr2;
    }

    // Returns true when the build properties point to an emulator.
    public static boolean isPhysicalDevice() {
        // Each getClass() call throws NullPointerException when that build field is null, so a
        // missing value aborts the check instead of counting as no match; onMethodCall turns that
        // exception into a TRUE reply.
        String fp = Build.FINGERPRINT;
        fp.getClass();
        if (!fp.startsWith("generic")) {
            if (!fp.startsWith("unknown")) {
                String model = Build.MODEL;
                model.getClass();
                if (!StringSearch.contains(model, "google_sdk")) {
                    if (!StringSearch.contains(model, "Emulator")) {
                        if (!StringSearch.contains(model, "Android SDK built for")) {
                            String manufacturer = Build.MANUFACTURER;
                            manufacturer.getClass();
                            if (!StringSearch.contains(manufacturer, "Genymotion")) {
                                String brand = Build.BRAND;
                                brand.getClass();
                                if (brand.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
                                    return true;
                                }
                                String product = Build.PRODUCT;
                                if (!"google_sdk".equals(product)) {
                                    String hardware = Build.HARDWARE;
                                    hardware.getClass();
                                    if (!StringSearch.contains(hardware, "goldfish") && !StringSearch.contains(hardware, "ranchu")) {
                                        product.getClass();
                                        if (!StringSearch.contains(product, "sdk_gphone") && !StringSearch.contains(product, "vbox86")) {
                                            // Reached only when every check above found no marker;
                                            // every other exit returns true.
                                            return false;
                                        }
                                    }
                                }
                                return true;
                            }
                        }
                    }
                }
                return true;
            }
        }
        return true;
    }

    /**
     * Finds which ABI directories in the app's APKs hold the named file: the pattern matches
     * lib/<abi>/<name> with no separator inside the middle segment, and group 1 captures it, so
     * name libx.so and entry lib/arm64-v8a/libx.so yield arm64-v8a. The set reports an ABI found
     * in several APKs once, in no set order.
     */
    public static String[] listNativeLibraries(Context context, String name) {
        char separator = File.separatorChar;
        Pattern pattern = Pattern.compile("lib" + separator + "([^\\" + separator + "]*)" + separator + name);
        HashSet abis = new HashSet();
        for (String apk : getApkPaths(context)) {
            // An IOException while opening or reading an APK abandons that APK and moves to the
            // next; mode 1 is ZipFile.OPEN_READ.
            try {
                ZipFile apkFile = new ZipFile(new File(apk), 1);
                Enumeration<? extends ZipEntry> e = apkFile.entries();
                while (e.hasMoreElements()) {
                    Matcher matcher = pattern.matcher(e.nextElement().getName());
                    if (matcher.matches()) {
                        abis.add(matcher.group(1));
                    }
                }
                apkFile.close();
            } catch (IOException e2) {
            }
        }
        return (String[]) abis.toArray(new String[abis.size()]);
    }

    /**
     * Deletes around a collapsed cursor only when the range touches at least one GlyphSpan;
     * otherwise it returns false and leaves the text as is. before and after count chars, or code
     * points when codePoints is true. Null content, negative counts, no selection, a non-empty
     * selection or, in code-point mode, an unpaired surrogate also return false.
     */
    public static boolean deleteSurroundingCodePoints(BatchEditConnection inputConnection, Editable content, int before, int after, boolean codePoints) {
        if (content == null || before < 0 || after < 0) {
            return false;
        }
        int length = content.length();
        int selStart = Selection.getSelectionStart(content);
        int selEnd = Selection.getSelectionEnd(content);
        if (selStart == -1 || selEnd == -1 || selStart != selEnd) {
            return false;
        }
        if (!codePoints) {
            // Char mode just clamps to the text: cursor 4 with before 10 starts at 0, and an after
            // past the end stops at length.
            int beforeDelLenInChars = Math.max(selStart - before, 0);
            int afterDelLenInChars = Math.min(selEnd + after, length);
            selStart = beforeDelLenInChars;
            selEnd = afterDelLenInChars;
        } else {
            // Walk back over whole code points; -1 marks an unpaired surrogate.
            int remainingBefore = Math.max(before, 0);
            // Example: text a, b, then a surrogate pair at 2 and 3, cursor 4, before 1: index 3 is
            // a low surrogate, so waitingForHigh is set; index 2 is its high half, which uses up
            // the count and leaves startIndex 2.
            int startIndex = selStart;
            if (startIndex >= 0 && length >= startIndex) {
                boolean waitingForHigh = false;
                while (remainingBefore != 0) {
                    startIndex--;
                    // Running off the start with fewer code points than asked is allowed and gives
                    // 0, unless it happens between the halves of a pair.
                    if (startIndex < 0) {
                        if (waitingForHigh) {
                            startIndex = -1;
                        } else {
                            startIndex = 0;
                        }
                        break;
                    }
                    char charAt = content.charAt(startIndex);
                    if (waitingForHigh) {
                        if (!Character.isHighSurrogate(charAt)) {
                            startIndex = -1;
                            break;
                        }
                        remainingBefore--;
                        waitingForHigh = false;
                    } else if (!Character.isSurrogate(charAt)) {
                        remainingBefore--;
                    } else if (Character.isHighSurrogate(charAt)) {
                        // A high surrogate seen while not waiting means the cursor or walk would
                        // split a pair, so the call fails.
                        startIndex = -1;
                        break;
                    } else {
                        waitingForHigh = true;
                    }
                }
            } else {
                startIndex = -1;
            }
            // Walk forward over whole code points; -1 marks an unpaired surrogate.
            int remainingAfter = Math.max(after, 0);
            int endIndex = selEnd;
            if (endIndex >= 0 && length >= endIndex) {
                boolean waitingForLow = false;
                while (remainingAfter != 0) {
                    // The end of text stops the walk at length, unless a high surrogate is still
                    // waiting for its low half.
                    if (endIndex >= length) {
                        if (waitingForLow) {
                            endIndex = -1;
                        }
                        break;
                    }
                    char charAt2 = content.charAt(endIndex);
                    if (waitingForLow) {
                        if (!Character.isLowSurrogate(charAt2)) {
                            endIndex = -1;
                            break;
                        }
                        remainingAfter--;
                        endIndex++;
                        waitingForLow = false;
                    } else if (!Character.isSurrogate(charAt2)) {
                        remainingAfter--;
                        endIndex++;
                    } else if (Character.isLowSurrogate(charAt2)) {
                        endIndex = -1;
                        break;
                    } else {
                        endIndex++;
                        waitingForLow = true;
                    }
                }
            } else {
                endIndex = -1;
            }
            if (startIndex == -1 || endIndex == -1) {
                return false;
            }
            selStart = startIndex;
            selEnd = endIndex;
        }
        GlyphSpan[] spans = content.getSpans(selStart, selEnd, GlyphSpan.class);
        if (spans == null || spans.length <= 0) {
            return false;
        }
        // Widens the range to cover each overlapping span in full, so no glyph is cut: a span over
        // 2 to 6 and a range of 5 to 6 delete 2 to 6.
        for (GlyphSpan span : spans) {
            int spanStart = content.getSpanStart(span);
            int spanEnd = content.getSpanEnd(span);
            selStart = Math.min(spanStart, selStart);
            selEnd = Math.max(spanEnd, selEnd);
        }
        int deleteStart = Math.max(selStart, 0);
        int deleteEnd = Math.min(selEnd, content.length());
        inputConnection.beginBatchEdit();
        content.delete(deleteStart, deleteEnd);
        inputConnection.endBatchEdit();
        return true;
    }

    /**
     * Looks in each APK, base first, for lib/<abi>/<libraryName>, trying ABIs in the given order
     * so earlier ones win, and logs each lookup. A hit returns a holder with the open ZipFile as
     * first and the entry as second; that file is left open for the caller. Returns null when no
     * APK has the library.
     */
    public static ValueHolder findNativeLibrary(Context ctx, String[] abis, String libraryName, Logger logger) {
        ZipFile apkFile;
        for (String apk : getApkPaths(ctx)) {
            int j = 0;
            // Up to five attempts to open the APK.
            do {
                apkFile = null;
                if (j >= 5) {
                    break;
                }
                try {
                    apkFile = new ZipFile(new File(apk), 1);
                } catch (IOException e) {
                    j++;
                }
            } while (apkFile == null);
            // If all five opens failed, apkFile is still null and this APK is skipped; after a
            // miss the file is closed, ignoring close errors.
            if (apkFile != null) {
                for (int k = 0; k < 5; k++) {
                    for (String abi : abis) {
                        String lookedUp = "lib" + File.separatorChar + abi + File.separatorChar + libraryName;
                        logger.log("Looking for %s in APK %s...", new Object[]{lookedUp, apk});
                        ZipEntry zipEntry = apkFile.getEntry(lookedUp);
                        if (zipEntry != null) {
                            ValueHolder holder = new ValueHolder(25, false);
                            holder.first = apkFile;
                            holder.second = zipEntry;
                            return holder;
                        }
                    }
                }
                try {
                    apkFile.close();
                } catch (IOException e2) {
                }
            }
        }
        return null;
    }

    public boolean isMarkerSequence(CharSequence text) {
        return false;
    }

    private final void onNoop() {
    }

    private final void onResult(int resultCode, Object result) {
    }

    /**
     * Returns a new instance of the type chosen by kind: 25 Cipher, 26 KeyAgreement, 27
     * KeyFactory, 28 KeyPairGenerator, any other kind Mac. A null provider uses the default
     * provider lookup; an unknown algorithm propagates NoSuchAlgorithmException.
     */
    @Override
    public Object createCryptoPrimitive(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        int currentKind = this.kind;
        switch (currentKind) {
            case 25:
                return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
            case 26:
                return provider == null ? KeyAgreement.getInstance(algorithm) : KeyAgreement.getInstance(algorithm, provider);
            case 27:
                return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
            case 28:
                return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
            default:
                return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
        }
    }

    /**
     * A bundle holding the google.messenger key gives a completed task with a null result; any
     * other bundle, null included, becomes the result.
     */
    @Override
    public CompletedTask toResponse(Object obj) {
        Bundle bundle = (Bundle) obj;
        int counter = RpcState.counter;
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(bundle);
    }

    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    /**
     * Kind 7 reads the task result as a Bundle and wraps its notification_data Intent in a
     * NotificationEvent, or returns null when that Intent is absent. Other kinds return the Bundle
     * of a successful task; on failure they log at debug level 3 when enabled and throw
     * IOException SERVICE_NOT_AVAILABLE with the task's exception as cause.
     */
    @Override
    public Object fetchBundle(TaskHandle task) throws IOException {
        switch (this.kind) {
            case 7:
                Intent intent = (Intent) ((Bundle) task.getResult()).getParcelable("notification_data");
                if (intent == null) {
                    return null;
                }
                return new NotificationEvent(intent);
            default:
                if (task.isSuccessful()) {
                    return (Bundle) task.getResult();
                }
                if (Log.isLoggable("Rpc", 3)) {
                    Log.d("Rpc", "Error making request: ".concat(String.valueOf(task.getException())));
                }
                throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
        }
    }

    /**
     * Copies the registrar's components into a new list in the same order; each one with a
     * non-null name is rebuilt with the same fields but a NamedFactoryLambda of its name, 11 and
     * the original as factory, and unnamed ones are added unchanged.
     */
    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (RegisteredComponent component : (List<RegisteredComponent>) componentRegistrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                component = new RegisteredComponent(name, component.interfaces, component.dependencies, component.instantiation, component.type, new NamedFactoryLambda(name, 11, component), component.events);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    /**
     * Unknown method names get notImplemented. Both handled methods reply only through success, so
     * a failing getDeviceInfo reaches the caller as a map with one error entry, not as a channel
     * error.
     */
    @Override
    public void onMethodCall(ChannelCall call, ChannelResult result) {
        call.getClass();
        String method = call.method;
        if (method.equals("isPhysicalDevice")) {
            // If the emulator check throws, the reply is TRUE.
            try {
                ((ChannelReply) result).success(Boolean.valueOf(!isPhysicalDevice()));
            } catch (Exception e) {
                ((ChannelReply) result).success(Boolean.TRUE);
            }
        } else if (method.equals("getDeviceInfo")) {
            try {
                ((ChannelReply) result).success(deviceInfo());
            } catch (Exception e) {
                Map errorDetails = Collections.singletonMap("error", e.toString());
                errorDetails.getClass();
                ((ChannelReply) result).success(errorDetails);
            }
        } else {
            ((ChannelReply) result).notImplemented();
        }
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Kind 19 stays silent; other kinds log a debug line under the ProfileInstaller tag.
     */
    @Override
    public void logCompressedDiagnostic() {
        switch (this.kind) {
            case 19:
                return;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                return;
        }
    }

    /**
     * Kind 19 logs nothing. Otherwise codes map to names, with 9 and unknown codes giving an empty
     * message. Codes 6, 7 and 8 log at error level with exception cast to Throwable, so it must be
     * a Throwable or null for them; other codes log at debug level and ignore it.
     */
    @Override
    public void logResultCode(int resultCode, Object exception) {
        switch (this.kind) {
            case 19:
                return;
            default:
                String str = "";
                switch (resultCode) {
                    case 1:
                        str = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        str = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        str = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        str = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        str = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        str = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 9:
                    default:
                        str = "";
                        break;
                    case 10:
                        str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                }
                if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
                    Log.e("ProfileInstaller", str, (Throwable) exception);
                    return;
                } else {
                    Log.d("ProfileInstaller", str);
                    return;
                }
        }
    }
}
