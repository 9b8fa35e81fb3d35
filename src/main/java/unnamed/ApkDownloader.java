/*
 * Runs one of two coroutine bodies, chosen by label: 0 streams an update APK from the release's
 * download URL into apkFile, and 1 checks that file before it may be installed. invoke always
 * builds a fresh instance through create, which copies the label and the three references, and
 * then runs invokeSuspend on it with Unit (returning the verification's answer). While downloading, the byte count is written into the
 * updater's shared state, and the running call is kept on updater.updateJob until it ends.
 * Verification returns Unit only when every check passes; otherwise it logs the first failed check
 * and returns null, so it depends on a download that finished with the expected size.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Set;

public final class ApkDownloader extends SuspendLambda implements Callback2 {

    // 0 downloads the APK, 1 verifies the downloaded APK before installing
    public final int label;
    public final File apkFile;
    /**
     * Supplies the download URL and the expected size, SHA-256 string and version name that both
     * variants check.
     */
    public final ReleaseInfo updateInfo;
    /**
     * Provides the HTTP client, the shared state, the Context and the updateJob slot.
     */
    public final UpdateManager updater;

    /**
     * Builds the download variant (label 0); the two constructors differ only in parameter order,
     * which is how create tells them apart.
     */
    public ApkDownloader(UpdateManager updater, ReleaseInfo updateInfo, File apkFile, Continuation continuation) {
        super(2, continuation);
        this.label = 0;
        this.updater = updater;
        this.updateInfo = updateInfo;
        this.apkFile = apkFile;
    }

    /**
     * Builds the verification variant (label 1), taking the same three values in the reverse
     * order.
     */
    public ApkDownloader(File apkFile, ReleaseInfo updateInfo, UpdateManager updater, Continuation continuation) {
        super(2, continuation);
        this.label = 1;
        this.apkFile = apkFile;
        this.updateInfo = updateInfo;
        this.updater = updater;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.label;
        Unit instance = Unit.INSTANCE;

        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        // create picks the variant from label, so the new instance runs the body that matches this
        // one. The download gives Unit; the verification's answer (Unit, or null for a file that
        // fails a check) goes back to the caller.
        switch (i) {
            case 0:
                ((ApkDownloader) create(continuation, coroutineScope)).invokeSuspend(instance);
                return instance;
            default:
                return ((ApkDownloader) create(continuation, coroutineScope)).invokeSuspend(instance);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        int i = this.label;

        UpdateManager updater = this.updater;
        ReleaseInfo updateInfo = this.updateInfo;
        File file = this.apkFile;
        switch (i) {
            case 0:
                return new ApkDownloader(updater, updateInfo, file, continuation);
            default:
                return new ApkDownloader(file, updateInfo, updater, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int i = this.label;

            switch (i) {
                case 0: {
                    // Rethrows if the resumed value carries a failure, so a failed resume never
                    // starts a download.
                    KotlinRuntime.throwOnFailure(result);
                    final HttpClient client = (HttpClient) this.updater.scope.getValue();
                    final RequestBuilder builder = new RequestBuilder(5);
                    // The release URL must pass the HTTPS check before any request is built; if
                    // the check throws, nothing is sent or written.
                    builder.url(UpdateManager.validateHttpsUrl(this.updateInfo.downloadUrl));
                    builder.header("User-Agent", "PrismAura/0.12.1");
                    HttpRequest request = builder.build();
                    client.getClass();
                    HttpCall prepared = new HttpCall(client, request);

                    // The prepared call stays reachable on the updater for the whole transfer, and
                    // the finally block clears it on success and on failure.
                    this.updater.updateJob = prepared;
                    try {
                        HttpResponse response = prepared.execute();
                        final UpdateManager updater = this.updater;
                        final ReleaseInfo updateInfo = this.updateInfo;
                        final File apkFile = this.apkFile;
                        try {
                            if (!response.isSuccessful()) {
                                throw new IOException("下载服务返回 HTTP " + response.code);
                            }
                            // The URL of the request the response belongs to must pass the same
                            // HTTPS check before any byte is read.
                            UpdateManager.validateHttpsUrl(((HttpUrlHolder) response.request.urlHolder).url);
                            final okhttp3.ResponseBody body = response.body;
                            if (body == null) {
                                throw new IOException("下载内容为空");
                            }
                            // A negative length means none was announced, and the check is
                            // skipped; otherwise it must equal updateInfo.size exactly, e.g.
                            // 1,048,576 against an expected 1,048,576 passes, while 1,048,577
                            // throws before the file is opened.
                            final long contentLength = body.contentLength();
                            // Starting at 0 makes the first chunk publish progress at once, since
                            // elapsedRealtime counts from boot.
                            long lastProgressAt = 0L;
                            if (contentLength >= 0L && contentLength != updateInfo.size) {
                                throw new IllegalArgumentException("安装包长度与更新信息不一致");
                            }
                            final InputStream input = body.source().inputStream();
                            try {
                                // Opening the stream truncates any earlier apkFile, and a failed
                                // transfer leaves a partial file, which verification rejects by
                                // its length.
                                final FileOutputStream output = new FileOutputStream(apkFile);
                                try {
                                    final byte[] buffer = new byte[32768];
                                    long regionIndex = 0L;
                                    while (true) {
                                        kotlin.coroutines.CoroutineContext coroutineContext = getContext();
                                        coroutineContext.getClass();
                                        kotlinx.coroutines.JobKt.ensureActive(coroutineContext);
                                        int read = input.read(buffer);

                                        final long validationSize = updateInfo.size;
                                        // At end of stream the total must equal updateInfo.size; a
                                        // stream that ends early, e.g. at 900,000 of 1,048,576
                                        // bytes, throws instead of leaving a short file behind.
                                        if (read < 0) {
                                            if (regionIndex != validationSize) {
                                                throw new IOException("下载未完成");
                                            }
                                            final long finalRegionIndex = regionIndex;
                                            kotlinx.coroutines.flow.MutableStateFlow atomicRef = updater.state;
                                            Object current;
                                            // Compare-and-set retry: the copy is built from the
                                            // value just read and stored only if no other writer
                                            // changed the state in between. Otherwise it is
                                            // rebuilt from the newer value, so other fields
                                            // changed meanwhile are kept. Here it records the
                                            // final byte count.
                                            do {
                                                current = atomicRef.getValue();
                                            } while (!atomicRef.compareAndSet(current, AppUpdateState.copy((AppUpdateState) current, null, null, false, false, finalRegionIndex, 0L, null, false, false, false, 1007)));
                                            break;
                                        }
                                        regionIndex += read;
                                        // Reject more data than announced or more than 256 MiB
                                        if (regionIndex > validationSize || regionIndex > 268435456L) {
                                            throw new IllegalArgumentException("安装包超过声明大小");
                                        }
                                        // The file is written only after the size checks, so it
                                        // never holds more bytes than updateInfo.size.
                                        output.write(buffer, 0, read);
                                        final long currentProgressAt = SystemClock.elapsedRealtime();
                                        // Progress is published at most once per 150 ms; in
                                        // between, chunks only advance regionIndex.
                                        if (currentProgressAt - lastProgressAt >= 150L) {
                                            final long copiedBytes = regionIndex;
                                            kotlinx.coroutines.flow.MutableStateFlow atomicRef = updater.state;
                                            Object current;
                                            do {
                                                current = atomicRef.getValue();
                                            } while (!atomicRef.compareAndSet(current, AppUpdateState.copy((AppUpdateState) current, null, null, false, false, copiedBytes, 0L, null, false, false, false, 1007)));
                                            lastProgressAt = currentProgressAt;
                                        }
                                    }
                                } catch (Throwable th) {
                                    // On failure the stream is closed while the original error is
                                    // kept as the one thrown; on success it is closed normally
                                    // below. The same pattern closes output, then input, then
                                    // response.
                                    kotlin.io.CloseableKt.closeFinally(output, th);
                                    throw th;
                                }
                                output.close();
                            } catch (Throwable th) {
                                kotlin.io.CloseableKt.closeFinally(input, th);
                                throw th;
                            }
                            input.close();
                        } catch (Throwable th) {
                            kotlin.io.CloseableKt.closeFinally(response, th);
                            throw th;
                        }
                        response.close();
                    } finally {
                        // Runs whether the transfer finished or threw, so updateJob is never left
                        // pointing at an ended call.
                        this.updater.updateJob = null;
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    // Each check below runs only if the one before it passed.
                    ReleaseInfo updateInfo2 = this.updateInfo;
                    UpdateManager updater = this.updater;
                    Context context = updater.context;
                    KotlinRuntime.throwOnFailure(result);
                    File apkFile2 = this.apkFile;
                    String str;
                    // A missing file, or one of a different length, fails before any hashing.
                    if (apkFile2.isFile() && apkFile2.length() == updateInfo2.size) {
                        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                        FileInputStream fileInputStream = new FileInputStream(apkFile2);
                        try {
                            byte[] buffer = new byte[32768];
                            while (true) {
                                kotlin.coroutines.CoroutineContext coroutineContext2 = getContext();
                                coroutineContext2.getClass();
                                kotlinx.coroutines.JobKt.ensureActive(coroutineContext2);
                                int read2 = fileInputStream.read(buffer);
                                if (read2 < 0) {
                                    break;
                                }
                                messageDigest.update(buffer, 0, read2);
                            }
                        } catch (Throwable th) {
                            kotlin.io.CloseableKt.closeFinally(fileInputStream, th);
                            throw th;
                        }
                        fileInputStream.close();
                        // The digest bytes are written as lowercase hex and must equal
                        // updateInfo.sha256 exactly, so the expected value must use that same
                        // text form.
                        byte[] digest = messageDigest.digest();
                        digest.getClass();
                        StringBuilder hex = new StringBuilder(digest.length * 2);
                        for (byte b : digest) {
                            hex.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
                        }
                        String joinToString = hex.toString();
                        if (joinToString.equals(updateInfo2.sha256)) {
                            int i2 = Build.VERSION.SDK_INT;
                            // GET_SIGNATURES, plus GET_SIGNING_CERTIFICATES on API 28+
                            int i3 = 64;
                            if (i2 >= 28) {
                                i3 = 134217792;
                            }
                            // The installed package is read with the same flags, so both signature
                            // sets come from alike data.
                            PackageInfo packageArchiveInfo = context.getPackageManager().getPackageArchiveInfo(apkFile2.getAbsolutePath(), i3);
                            // A null result means the package manager could not parse the file;
                            // this case is logged as an error rather than a warning.
                            if (packageArchiveInfo != null) {
                                PackageInfo packageInfo2 = context.getPackageManager().getPackageInfo(context.getPackageName(), i3);
                                if (Objects2.areEqual(packageArchiveInfo.packageName, context.getPackageName())) {
                                    String str2 = packageArchiveInfo.versionName;
                                    // A leading "v" is removed from both names before comparing,
                                    // so "v1.4.0" and "1.4.0" match.
                                    String stripPrefix = str2 != null ? StringUtils.stripPrefix(str2, "v") : null;
                                    String str3 = updateInfo2.versionName;
                                    if (Objects2.areEqual(stripPrefix, StringUtils.stripPrefix(str3, "v"))) {
                                        int i4 = Build.VERSION.SDK_INT;
                                        // On API 28 and later the long version code is used on
                                        // both sides; before that, the int versionCode.
                                        long j = i4 >= 28 ? packageArchiveInfo.getLongVersionCode() : packageArchiveInfo.versionCode;
                                        // The new code must be strictly greater, so an equal code,
                                        // such as the same build again, is rejected.
                                        if (j > (i4 >= 28 ? packageInfo2.getLongVersionCode() : packageInfo2.versionCode)) {
                                            if (i4 >= 24) {
                                                ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                                                // On API 24 and later an archive whose minimum SDK is
                                                // above the device's API level is refused; a missing
                                                // ApplicationInfo counts as 0 and passes.
                                                if ((applicationInfo != null ? applicationInfo.minSdkVersion : 0) > i4) {
                                                    str = "新版本不支持此 Android 系统";
                                                    Logger2.warn(str);
                                                    return null;
                                                }
                                            }
                                            Set set2 = UpdateManager.signatureSha256Set(updater, packageInfo2);
                                            // The installed signature set must be non-empty and
                                            // equal to the archive's, so an empty installed set
                                            // fails even when the archive's set is also empty.
                                            if (!set2.isEmpty() && UpdateManager.signatureSha256Set(updater, packageArchiveInfo).equals(set2)) {
                                                return Unit.INSTANCE;
                                            }
                                            str = "APK 签名与当前应用不一致，无法直接升级";
                                            Logger2.warn(str);
                                            return null;
                                        }
                                        str = "APK versionCode 未递增，已拒绝覆盖";
                                        Logger2.warn(str);
                                        return null;
                                    }
                                    str = "APK 版本与更新信息不一致";
                                    Logger2.warn(str);
                                    return null;
                                }
                                str = "APK 包名不匹配";
                                Logger2.warn(str);
                                return null;
                            }
                            str = "文件不是有效的 APK";
                            Logger2.error(str);
                            return null;
                        }
                        str = "SHA-256 校验失败，已拒绝安装";
                        Logger2.warn(str);
                        return null;
                    }
                    str = "安装包已丢失或不完整，请重新下载";
                    Logger2.warn(str);
                    return null;
                }
            }
        } catch (Throwable throwable) {
            // Every Throwable leaves unchanged; sneakyThrow lets checked exceptions such as
            // IOException pass out of a method that declares none.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked at run time, so the original exception object is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
