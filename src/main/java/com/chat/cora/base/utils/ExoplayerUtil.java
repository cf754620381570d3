/*
 * Keeps one process-wide playback cache in cacheDir/media_cache, bounded by LRU eviction, created
 * on the first synchronized getCache call and reused afterwards.
 */
package com.chat.cora.base.utils;

import android.content.Context;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;

/**
 * 该类用于提供全局的缓存管理功能，主要用于ExoPlayer播放器中以优化资源加载速度。
 * 缓存的实现使用了Least Recently Used (LRU) 策略，确保最近最少使用的资源被优先清除。
 * 缓存存放在应用的缓存目录中，最大容量为50MB。
 *
 */
public class ExoplayerUtil {
    /**
     * Null until the first getCache call, after which the Context argument is ignored. The limit
     * is 50 * 1024 * 1024 = 52,428,800 bytes; when added spans push the total past it, the least
     * recently used spans are evicted first.
     */
    private static Cache cache;
    /**
     * 获取缓存对象，用于视频缓存。
     * 该方法提供了一种线程安全的单例模式来获取或创建缓存实例。
     *
     * @param context 上下文对象，用于访问文件系统和数据库。
     * @return 返回创建或已存在的缓存实例。
     */
    public static synchronized Cache getCache(Context context) {
        // 检查缓存实例是否已经创建，如果没有，则创建新的缓存实例
        if (cache == null) {
            // 构造缓存目录，使用应用的缓存目录和"media_cache"子目录
            File cacheDirectory = new File(context.getCacheDir(), "media_cache");
            // 创建LRU缓存清理器，最大容量为50MB
            LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(50 * 1024 * 1024); // 50MB cache size
            // 创建缓存数据库提供者，使用独立的数据库提供者以避免与其他组件冲突
            StandaloneDatabaseProvider databaseProvider = new StandaloneDatabaseProvider(context);

            // 创建缓存实例
            cache = new SimpleCache(cacheDirectory, evictor, databaseProvider);
        }
        // 返回缓存实例，无论是新创建的还是已存在的
        return cache;
    }
}
