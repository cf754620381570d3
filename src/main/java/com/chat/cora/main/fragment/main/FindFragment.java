/*
 * Shows a vertically paged feed of videos that share one ExoPlayer. Each page change stops the
 * player, has the adapter move it from the old page's view holder to the new one, loads the new
 * item's URL through a disk cache, starts playback and starts FindTimer with that item's anchor
 * and source ids. getVideo fetches feed pages from FindModel and either appends them or replaces
 * the list, and swiping near the end fetches more. Adapter callbacks send follow, greeting and
 * video-call requests, and socket events from EventBus refresh adapter rows. EventBus registration
 * lasts from onCreate to onDestroy, while the player lives from onViewCreated to onDestroyView.
 */
package com.chat.cora.main.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chat.cora.base.bean.BPSocketMessage;
import com.chat.cora.base.bean.Extend;
import com.chat.cora.base.fragment.BaseContentFragment;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.ExoplayerUtil;
import com.chat.cora.base.utils.PermissionUtil;
import com.chat.cora.base.utils.UIThreadUtils;
import com.chat.cora.base.utils.VideoCallUtils;
import com.chat.cora.databinding.FragmentFindBinding;
import com.chat.cora.login.bean.DataUser;
import com.chat.cora.main.adapter.FindVideoAdapter;
import com.chat.cora.match.bean.DataHostDetail;
import com.chat.cora.match.model.HostDetailModel;
import com.chat.cora.message.model.RelationOptionModel;
import com.chat.cora.personal.bean.DataCheckOrder;
import com.chat.cora.personal.bean.DataFindVideo;
import com.chat.cora.personal.dialog.RechargeDialogUtils;
import com.chat.cora.personal.model.FindModel;
import com.chat.cora.turnable.upload.FindTimer;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindFragment extends BaseContentFragment {

    private FragmentFindBinding binding;

    private FindVideoAdapter adapter;
    /**
     * Holds the fetched videos next to the adapter's own copy; onResume checks its size to decide
     * whether to load more.
     */
    private List<DataFindVideo.Video> videoList;
    private ExoPlayer player;
    /**
     * Adapter position that currently holds the player, or -1 when none does; the page callback
     * compares against it to skip re-selection of the same page.
     */
    private int last_position = -1;


    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists, so the size check in onResume and the appends in
        // getVideo never meet a null list.
        videoList = new ArrayList<>();
        // Registered here and unregistered in onDestroy, so events can arrive while the view is
        // gone; onEvent therefore checks the adapter for null.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFindBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(
                        1000,  // 最小缓冲时间
                        10000,  // 最大缓冲时间
                        500,    // 缓冲区足够启动播放时间
                        1000)   // 重新缓冲后的最小持续时间
                .build();
        // Decoder fallback lets playback try another decoder when the first one fails to
        // initialise.
        player = new ExoPlayer.Builder(requireContext())
                .setRenderersFactory(new DefaultRenderersFactory(requireContext()).setEnableDecoderFallback(true))
                .setTrackSelector(new DefaultTrackSelector(requireContext()))
                .setLoadControl(loadControl)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(requireContext())
                        .setLiveTargetOffsetMs(5000)) // 设置直播目标偏移量
                .build();
        // The player only ever holds one item, so repeat-all makes the current video loop.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.addListener(new Player.Listener() {//添加监听事件
            @Override//播放状态改变
            public void onPlaybackStateChanged(int playbackState) {
                // Starts the timer only once buffering is done, the fragment is visible and some
                // page holds the player; the position indexes the adapter's list.
                if (playbackState == Player.STATE_READY && isVisible()) {
                    if(last_position != -1) FindTimer.getInstance().startTimer(adapter.getList().get(last_position).anchor_id,adapter.getList().get(last_position).source_id);
                }
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                // Playing resumes the timer for the current item and pausing stops it; a page
                // change instead uses stopAndResetTimer.
                if (playWhenReady){
                    if(last_position != -1) FindTimer.getInstance().startTimer(adapter.getList().get(last_position).anchor_id,adapter.getList().get(last_position).source_id);
                }else {
                    FindTimer.getInstance().stopTimer();
                }
            }
        });
        adapter = new FindVideoAdapter(getContext(), new ArrayList<>(), new FindVideoAdapter.onClick() {

            @Override
            public void follow(int id,boolean isFollow) {
                // isFollow is the current state, so true sends "cancel_follow" and false sends
                // "follow"; on success the adapter flips the flag for that id, and errors change
                // nothing.
                RelationOptionModel.getInstance().request(isFollow ? "cancel_follow" : "follow", new ResponseCallback<DataUser>() {
                    @Override
                    public void onRequestStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(DataUser data) {
                        adapter.setFollow(id,!isFollow);
                    }

                    @Override
                    public void onError(int code, Throwable error, String errorMessage) {

                    }

                    @Override
                    public void onResponseFinish() {

                    }
                }, id, getContext());
            }

            @Override
            public void greeting(boolean isRegards,int id,String name) {
                // An already greeted host goes straight to messaging; otherwise the greeting
                // request runs first, and on success it opens messaging and marks the host as
                // greeted.
                if(isRegards){
                    jumpToMessage(id);
                }else {
                    FindModel.getInstance().greeting(id, new ResponseCallback<DataCheckOrder>() {
                        @Override
                        public void onRequestStart(Disposable d) {
                        }

                        @Override
                        public void onSuccess(DataCheckOrder data) {
                            jumpToMessage(id);
                            adapter.setSayHi(id,true);
                        }

                        @Override
                        public void onError(int code, Throwable error, String errorMessage) {
                            // Only error code 1008 opens the quick-recharge dialog with
                            // "im_say_hi" and the host id; other errors are ignored.
                            if (code == 1008) {
                                RechargeDialogUtils.getInstance().showQuickRechargeDialog(getContext(), "im_say_hi", id);
                            }
                        }

                        @Override
                        public void onResponseFinish() {

                        }
                    }, getContext());
                }
            }

            @Override
            public void call(int id) {
                // The call needs video permission first, and a denial does nothing; once granted,
                // host details are fetched with source "DISCOVER" before the call is created with
                // them.
                PermissionUtil.getInstance().checkVideoPermission(getActivity(), new PermissionUtil.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        HostDetailModel.getInstance().request(id, "DISCOVER", new ResponseCallback<DataHostDetail>() {
                            @Override
                            public void onRequestStart(Disposable d) {

                            }

                            @Override
                            public void onSuccess(DataHostDetail data) {
                                VideoCallUtils.getInstance().register(getContext());
                                VideoCallUtils.getInstance().createCall(getActivity(),data,id,1);
                            }

                            @Override
                            public void onError(int code, Throwable error, String errorMessage) {

                            }

                            @Override
                            public void onResponseFinish() {

                            }
                        },getContext());
                    }

                    @Override
                    public void onPermissionDenied() {

                    }
                });
            }
        });
        binding.viewPager.setAdapter(adapter);
        // Keeps up to two pages on each side laid out, so the holders looked up below for the old
        // and new positions are more likely to be bound.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Prefetches when the user is within five items of the end, e.g. with 10 items,
                // selecting position 5 loads more; the progress flag in getVideo stops duplicate
                // requests. This runs before the same-page check.
                if(position >= adapter.getItemCount() - 5){
                    getVideo(true);
                }
                if(position == last_position) return;
                // The watch timer is reset before the new item starts.
                FindTimer.getInstance().stopAndResetTimer();
                if(last_position != -1){
                    // Stops the old media before the adapter moves the player from the old page's
                    // holder to the new one; getChildAt(0) is ViewPager2's inner RecyclerView.
                    player.stop();
                    adapter.setPlayer(((RecyclerView) binding.viewPager.getChildAt(0)).findViewHolderForAdapterPosition(last_position),
                            ((RecyclerView) binding.viewPager.getChildAt(0)).findViewHolderForAdapterPosition(position),player);
                }
                else adapter.setPlayer(null,((RecyclerView) binding.viewPager.getChildAt(0)).findViewHolderForAdapterPosition(position),player);
                // Updated before loading so the player listener's callbacks read the newly
                // selected item.
                last_position = position;
                // Reads go through the cache from ExoplayerUtil first and fall back to plain HTTP.
                CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                        .setCache(ExoplayerUtil.getCache(getContext()))
                        .setUpstreamDataSourceFactory(new DefaultHttpDataSource.Factory());
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(adapter.getList().get(position).source_url));
                player.setMediaSource(mediaSource);
                player.prepare();
                player.play();
                // Starts the timer directly; the listener can start it again once the player
                // reports ready.
                FindTimer.getInstance().startTimer(adapter.getList().get(position).anchor_id,adapter.getList().get(position).source_id);
            }
        });
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);

        // The first load replaces the list instead of appending to it.
        getVideo(false);
    }

    /**
     * Fetches host details to get the nickname, then opens messaging through VideoCallUtils with
     * the id as a string; errors are ignored.
     */
    private void jumpToMessage(int anchor_id){
        HostDetailModel.getInstance().request(anchor_id, "DISCOVER", new ResponseCallback<DataHostDetail>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onSuccess(DataHostDetail data) {
                VideoCallUtils.getInstance().sendMessage(getContext(),String.valueOf(anchor_id),data.nickname,data);
            }

            @Override
            public void onError(int code, Throwable error, String errorMessage) {

            }

            @Override
            public void onResponseFinish() {

            }
        },getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tops up the feed when fewer than three videos are loaded, appending rather than
        // replacing.
        if(videoList == null || videoList.size() < 3) getVideo(true);
        // Relies on onViewCreated having built the player before the fragment resumes.
        player.setPlayWhenReady(true);
        player.play();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the timer and pauses playback while the fragment is in the background.
        FindTimer.getInstance().stopTimer();
        if(player != null) player.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (player != null) {
            // Releasing frees the decoders; setting the field to null makes onPause and getVideo
            // skip the player.
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Blocks overlapping feed requests; success, error and finish all clear it, so any outcome
     * allows loading again.
     */
    private boolean progress = false;
    public void getVideo(boolean more){
        // Returns before the view exists (no adapter yet) or while a request is still running.
        if(progress || adapter == null) return;
        progress = true;
        FindModel.getInstance().get(new ResponseCallback<DataFindVideo>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onSuccess(DataFindVideo data) {
                List<String> list = new ArrayList<>();
                // Passes every URL in the page to downloadVideos before the adapter is updated.
                data.list.forEach(video -> list.add(video.source_url));
                VideoCallUtils.getInstance().downloadVideos(list,getContext());
                // Appending adds the page to both lists; otherwise the list is replaced: the reset
                // position lets the next page selection start fresh, the player stops, and the
                // pager jumps to page 0.
                if(more){
                    videoList.addAll(new ArrayList<>(data.list));
                    adapter.addDataList(new ArrayList<>(data.list));
                }else {
                    last_position = -1;
                    if(player != null) player.stop();
                    videoList = new ArrayList<>();
                    videoList.addAll(new ArrayList<>(data.list));
                    adapter.setList(new ArrayList<>(videoList));
                    binding.viewPager.setCurrentItem(0);
                }
                progress = false;
            }

            @Override
            public void onError(int code, Throwable error, String errorMessage) {
                progress = false;
            }

            @Override
            public void onResponseFinish() {
                progress = false;
            }
        },getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BPSocketMessage event) {
        // Reacts only to the socket status-change command, parsing its extend JSON into Extend and
        // refreshing matching adapter rows on the UI thread.
        if (event.cmd.equals("remote_socket_status_change")) {
            Extend extend = new Gson().fromJson(event.extend, Extend.class);
            UIThreadUtils.runOnUIThread(() -> {
                if (extend != null && adapter != null) adapter.refresh(extend);
            });
        }
    }
}
