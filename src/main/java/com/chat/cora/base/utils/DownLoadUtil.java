/*
 * Lazily builds process-wide media singletons and hands them out: an unbounded playback cache
 * under the app cache dir, two unbounded download caches under the app files dir that share one
 * database provider, an HTTP data source factory chosen by what the device supports, and a
 * DownloadManager built from the downloads cache and that factory. Each getter is synchronized on
 * the class and creates its object only on the first call, so a Context passed on a later call is
 * ignored. getCacheDataSourceFactory wraps the playback cache for streaming, apart from the
 * download path.
 */
package com.chat.cora.base.utils;

import android.content.Context;
import android.net.http.HttpEngine;
import android.os.Build;
import android.os.ext.SdkExtensions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.database.DatabaseProvider;
import androidx.media3.database.ExoDatabaseProvider;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpEngineDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.datasource.cronet.CronetDataSource;
import androidx.media3.datasource.cronet.CronetUtil;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;
import androidx.media3.exoplayer.scheduler.Requirements;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.Executors;

import org.chromium.net.CronetEngine;

public class DownLoadUtil {
    private static final String TAG = "DemoUtil";
    private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";
    public static final String DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel";
    /**
     * Playback cache in cacheDir/video_cache, created by getCache and read through
     * getCacheDataSourceFactory.
     */
    private static SimpleCache cache;
    /**
     * Resolved once by getDownloadDirectory; it is the parent of both download caches.
     */
    private static File downloadDirectory;
    private static Cache downloadCache;
    private static Cache mediaDownloadCache;
    private static final String DOWNLOAD_CONTENT_DIRECTORY_MEDIA = "media";

    private static DownloadManager downloadManager;
    private static DataSource.Factory httpDataSourceFactory;
    private static DataSource.Factory dataSourceFactory;
    private static DownloadNotificationHelper downloadNotificationHelper;
    /**
     * One StandaloneDatabaseProvider shared by both download caches and the DownloadManager, so
     * they all use the same database.
     */
    private static DatabaseProvider databaseProvider;


    /**
     * 获取缓存对象，用于视频缓存。
     * 该方法提供了一种线程安全的单例模式来获取或创建缓存实例。
     *
     * @param context 上下文对象，用于访问文件系统和数据库。
     * @return 返回创建或已存在的缓存实例。
     */
    public static synchronized SimpleCache getCache(Context context) {
        // 检查缓存实例是否已经创建，如果没有，则创建新的缓存实例
        if (cache == null) {
            // 构造缓存目录，使用应用的缓存目录和"video_cache"子目录
            File cacheDirectory = new File(context.getCacheDir(), "video_cache");
            // 创建缓存数据库提供者
            ExoDatabaseProvider databaseProvider = new ExoDatabaseProvider(context);

            // 创建缓存实例，不限制缓存大小
            cache = new SimpleCache(cacheDirectory, new NoOpCacheEvictor(), databaseProvider);
        }
        // 返回缓存实例，无论是新创建的还是已存在的
        return cache;
    }

    private static synchronized DatabaseProvider getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            databaseProvider = new StandaloneDatabaseProvider(context);
        }
        return databaseProvider;
    }

    private static synchronized File getDownloadDirectory(Context context) {
        if (downloadDirectory == null) {
            // getExternalFilesDir(null) returns null when shared storage is unavailable, and the
            // internal files dir is the fallback; the result is kept, so a later call does not
            // retry external storage.
            downloadDirectory = context.getExternalFilesDir(null);
            if (downloadDirectory == null) {
                downloadDirectory = context.getFilesDir();
            }
        }
        return downloadDirectory;
    }

    /*虚拟目录*/
    public static synchronized Cache getVirtualDownloadCache(Context context) {
        if (downloadCache == null) {
            // Resolves to <download dir>/downloads; NoOpCacheEvictor never evicts, so downloaded
            // content stays until it is removed through the cache or the DownloadManager.
            File downloadContentDirectory = new File(getDownloadDirectory(context), DOWNLOAD_CONTENT_DIRECTORY);
            downloadCache = new SimpleCache(
                    downloadContentDirectory, new NoOpCacheEvictor(), getDatabaseProvider(context));
        }
        return downloadCache;
    }

    public static synchronized Cache getMediaDownloadCache(Context context) {
        if (mediaDownloadCache == null) {
            // Same setup as the downloads cache but in <download dir>/media, a separate
            // SimpleCache over the same database provider.
            File downloadContentDirectory = new File(getDownloadDirectory(context), DOWNLOAD_CONTENT_DIRECTORY_MEDIA);
            mediaDownloadCache = new SimpleCache(
                    downloadContentDirectory, new NoOpCacheEvictor(), getDatabaseProvider(context));
        }
        return mediaDownloadCache;
    }


    /**
     * Returns the first factory built, and later calls skip all three checks. The order of
     * preference is the platform HttpEngine, then a Cronet engine, then the JDK-based
     * DefaultHttpDataSource.
     */
    public static synchronized DataSource.Factory getHttpDataSourceFactory(Context context) {
        if (httpDataSourceFactory != null) {
            return httpDataSourceFactory;
        }

        Context applicationContext = context.getApplicationContext();

        // SdkExtensions.getExtensionVersion exists only from API 30, so the SDK_INT test has to
        // run first; HttpEngine needs S extension level 7 or higher.
        if (Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S) >= 7) {
            HttpEngine httpEngine = new HttpEngine.Builder(applicationContext).build();
            // The single-thread executor receives the engine's request callbacks.
            httpDataSourceFactory = new HttpEngineDataSource.Factory(httpEngine, Executors.newSingleThreadExecutor());
            return httpDataSourceFactory;
        }

        CronetEngine cronetEngine = CronetUtil.buildCronetEngine(applicationContext);
        // buildCronetEngine returns null when no Cronet provider is available on the device, and
        // the code then falls through to the default stack.
        if (cronetEngine != null) {
            httpDataSourceFactory = new CronetDataSource.Factory(cronetEngine, Executors.newSingleThreadExecutor());
            return httpDataSourceFactory;
        }

        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        // DefaultHttpDataSource goes through HttpURLConnection, which uses the process-wide
        // default CookieHandler, so setting it here changes cookie handling for every such
        // connection in the app: cookies are accepted only from the server that set them.
        CookieHandler.setDefault(cookieManager);
        httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        return httpDataSourceFactory;
    }

    //下载器
    private static synchronized void ensureDownloadManagerInitialized(Context context) {
        if (downloadManager == null) {
            // Downloads run on a pool of 6 threads and write into the downloads cache, not into
            // the media cache or video_cache.
            downloadManager = new DownloadManager(
                    context,
                    getDatabaseProvider(context),
                    getVirtualDownloadCache(context), //转换为虚拟目录缓存,通过下载管理
                    getHttpDataSourceFactory(context),
                    Executors.newFixedThreadPool(6));
        }
    }

    public static synchronized DownloadManager getDownloadManager(Context context) {
        // firstCall has to be read before ensureDownloadManagerInitialized makes downloadManager
        // non-null. Both methods lock the same class, so the check and the creation cannot
        // interleave with another caller.
        boolean firstCall = downloadManager == null;
        ensureDownloadManagerInitialized(context);
        // The logging listener is registered on the shared manager only when it is first created.
        if (firstCall) downloadManager.addListener(new DownloadManager.Listener() {
            @Override
            public void onDownloadsPausedChanged(DownloadManager downloadManager, boolean downloadsPaused) {
                DownloadManager.Listener.super.onDownloadsPausedChanged(downloadManager, downloadsPaused);
            }

            @Override
            public void onInitialized(DownloadManager downloadManager) {
                DownloadManager.Listener.super.onInitialized(downloadManager);
            }

            @Override
            public void onDownloadChanged(@NonNull DownloadManager downloadManager, @NonNull Download download, @Nullable Exception finalException) {
                DownloadManager.Listener.super.onDownloadChanged(downloadManager, download, finalException);
                // A non-null finalException means the download ended in failure; otherwise the
                // current byte count and percentage are logged each time the manager reports a
                // change.
                if (finalException != null) {
                    // 下载失败处理
                    String errorMessage = finalException.getMessage();
                    LogUtils.e("Download","下载失败："+errorMessage);
                } else {
                    // 下载进度处理
                    long downloadedBytes = download.getBytesDownloaded(); // 已下载字节数
                    float progress = download.getPercentDownloaded(); // 下载进度百分比
                    LogUtils.d("Download","下载进度："+ progress+"%"+"下载字节： "+downloadedBytes);

                }
            }

            @Override
            public void onDownloadRemoved(@NonNull DownloadManager downloadManager, @NonNull Download download) {
                DownloadManager.Listener.super.onDownloadRemoved(downloadManager, download);
            }

            @Override
            public void onIdle(@NonNull DownloadManager downloadManager) {
                DownloadManager.Listener.super.onIdle(downloadManager);
            }

            @Override
            public void onRequirementsStateChanged(@NonNull DownloadManager downloadManager, @NonNull Requirements requirements, int notMetRequirements) {
                DownloadManager.Listener.super.onRequirementsStateChanged(downloadManager, requirements, notMetRequirements);
            }

            @Override
            public void onWaitingForRequirementsChanged(@NonNull DownloadManager downloadManager, boolean waitingForRequirements) {
                DownloadManager.Listener.super.onWaitingForRequirementsChanged(downloadManager, waitingForRequirements);
            }
        });
        return downloadManager;
    }

    /**
     * This method is not synchronized itself, but getCache is. Each call builds a new factory over
     * the shared video_cache with a plain DefaultHttpDataSource upstream, not the one from
     * getHttpDataSourceFactory. FLAG_IGNORE_CACHE_ON_ERROR sends the rest of a request to the
     * network when the cache fails.
     */
    public static DataSource.Factory getCacheDataSourceFactory(Context context) {
        return new CacheDataSource.Factory()
                .setCache(getCache(context))
                .setUpstreamDataSourceFactory(new DefaultHttpDataSource.Factory())
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }
}
