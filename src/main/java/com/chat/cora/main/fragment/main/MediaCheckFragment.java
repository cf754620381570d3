/*
 * Shows a single Media item, passed as a Parcelable argument, either as an image or as a video.
 * resource_type 1 loads the URL into an ImageView through Glide with full disk caching, and the
 * progress bar is hidden on success or failure. Any other value is played by an ExoPlayer that
 * reads through a cache data source built from DownLoadUtil's media cache and HTTP factory. The
 * player is created in onCreateView, stopped in onPause, and released only when the owner calls
 * releasePlayer.
 */
package com.chat.cora.main.fragment.main;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chat.cora.base.fragment.BaseContentFragment;
import com.chat.cora.base.utils.DownLoadUtil;
import com.chat.cora.base.utils.GlideUtils;
import com.chat.cora.databinding.FragmentMediaCheckerBinding;
import com.chat.cora.match.bean.Media;

public class MediaCheckFragment extends BaseContentFragment {

    private FragmentMediaCheckerBinding binding;
    private Media media;
    private static final String MEDIA = "MEDIA";
    /**
     * Stays null for images, and for videos when no activity is attached, so every use is
     * null-checked.
     */
    private ExoPlayer player;

    public static MediaCheckFragment newInstance(Media media) {
        MediaCheckFragment fragment = new MediaCheckFragment();
        Bundle args = new Bundle();
        args.putParcelable(MEDIA, media);
        fragment.setArguments(args);
        return fragment;
    }

    public MediaCheckFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            media = getArguments().getParcelable(MEDIA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMediaCheckerBinding.inflate(inflater, container, false);

        // media must be non-null here; it comes from the arguments read in onCreate.
        if (media.resource_type == 1) {//图片
            binding.ivPhoto.setVisibility(View.VISIBLE);
            binding.playerView.setVisibility(View.GONE);
            GlideUtils.with()
                    .load(media.url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            binding.progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide go on and apply the result or error to
                            // the target as usual; the listener only hides the spinner.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            binding.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.ivPhoto);
        } else {
            //视频
            binding.progressBar.setVisibility(View.GONE);
            if (getActivity() != null) {
                // The same cache-backed factory feeds both the player's default media source
                // factory and the explicit progressive source below, so video bytes are read
                // through one cache.
                CacheDataSource.Factory cacheDataSourceFactory =
                        new CacheDataSource.Factory()
                                .setCache(DownLoadUtil.getMediaDownloadCache(getActivity()))
                                .setUpstreamDataSourceFactory(DownLoadUtil.getHttpDataSourceFactory(getActivity()));

                player = new ExoPlayer.Builder(getActivity())
                        .setMediaSourceFactory(
                                new DefaultMediaSourceFactory(getActivity())
                                        .setDataSourceFactory(cacheDataSourceFactory)
                        ).build();
                binding.playerView.setVisibility(View.VISIBLE);
                binding.ivPhoto.setVisibility(View.GONE);
                binding.playerView.setPlayer(player);
                // 创建媒体源
                Uri uri = Uri.parse(media.url);
                // ProgressiveMediaSource expects the URL to point at a single media file rather
                // than an adaptive-streaming manifest.
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(
                        MediaItem.fromUri(uri)
                );
                player.setMediaSource(mediaSource);
                // 准备媒体source
                player.prepare();
                player.seekTo(0);
            }

        }
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // stop drops the loaded media but keeps the player instance.
            player.stop();
        }
    }

    /**
     * For the owner to call when this page is discarded; onPause only stops the player and does
     * not free it.
     */
    public void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
        }
    }
}
