/*
 * Lets the user rate a finished call as good or bad and pick tags, then posts the rating and, on
 * success, closes and shows ReportSuccessDialog. The constructor loads tag groups from
 * CallTagModel, splits them by score into good and bad lists, and shows the good list first. The
 * good and bad toggles swap which list the adapter holds and set score, which submit reads
 * together with the adapter's current list.
 */
package com.chat.cora.match.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chat.cora.R;
import com.chat.cora.base.dialog.BaseDialog;
import com.chat.cora.base.model.CallBack;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.GlideUtils;
import com.chat.cora.databinding.DialogRatingAnchorBinding;
import com.chat.cora.match.adapter.RatingTagAdapter;
import com.chat.cora.match.bean.BodyCallScore;
import com.chat.cora.match.bean.CallTag;
import com.chat.cora.match.bean.DataCallTag;
import com.chat.cora.match.bean.Tag;
import com.chat.cora.match.model.CallScoreModel;
import com.chat.cora.match.model.CallTagModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RatingAnchorDialog extends BaseDialog {


    /**
     * Rating sent on submit: 5 for good and 2 for bad, starting at 5 to match the good list shown
     * first.
     */
    private int score;
    /**
     * Filled once from the loaded tag groups; each toggle hands one of these two lists to the
     * adapter.
     */
    private List<Tag> goodList = new ArrayList<>();
    private List<Tag> badList = new ArrayList<>();
    private RatingTagAdapter adapter;
    private final DialogRatingAnchorBinding binding = DialogRatingAnchorBinding.inflate(getLayoutInflater());

    public RatingAnchorDialog(@NonNull Context context, String image, String name, int callId, boolean callIn, boolean isCloud) {
        this(context, image, name, callId, callIn, isCloud, null);
    }

    /**
     * callBack may be null, as passed by the shorter constructor; it runs only after a successful
     * submit.
     */
    public RatingAnchorDialog(@NonNull Context context, String image, String name, int callId, boolean callIn, boolean isCloud, CallBack callBack) {
        this(context, R.style.common_dialog, image, name, callId, callIn, isCloud, callBack);
    }


    private RatingAnchorDialog(@NonNull Context context, int themeResId, String image, String name, int callId, boolean callIn, boolean isCloud, CallBack callBack) {
        super(context, themeResId);
        score = 5;
        setContentView(binding.getRoot());

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);

        binding.tvNickname.setText(name);

        GlideUtils.with().load(image).transform(new CircleCrop()).into(binding.ivAvatar);

        binding.tvTitle.setText(AdminUser.getInstance().getTranslateValue("rate_for_the_girl"));
        binding.tvSubmit.setText(AdminUser.getInstance().getTranslateValue("submit"));
        binding.tvGood.setText(AdminUser.getInstance().getTranslateValue("Gigi_Good"));
        binding.tvBad.setText(AdminUser.getInstance().getTranslateValue("Gigi_Bad"));

        adapter = new RatingTagAdapter(context);
        binding.rvTag.setAdapter(adapter);

        // Until this request succeeds, the RecyclerView has no layout manager and the good and bad
        // toggles have no click listeners, so they do nothing; an error leaves the dialog in that
        // state.
        CallTagModel.getInstance().request(new ResponseCallback<List<CallTag>>() {
            @Override
            public void onRequestStart(Disposable d) {

            }

            @Override
            public void onSuccess(List<CallTag> callTags) {
                // Lays the tags out in two horizontal rows that scroll sideways.
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
                binding.rvTag.setLayoutManager(layoutManager);

                for (CallTag callTag : callTags) {
                    // Groups scored 3 or below count as bad and higher ones as good; e.g. a group
                    // with score 3 goes to badList, one with score 4 to goodList.
                    if (callTag.score <= 3) {
                        badList.addAll(callTag.list);
                    } else {
                        goodList.addAll(callTag.list);
                    }
                }

                adapter.setList(goodList);

                binding.ivBad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.ivBad.setImageResource(R.mipmap.icon_bad_select);
                        binding.tvBad.setTextColor(Color.BLACK);
                        binding.ivGood.setImageResource(R.mipmap.icon_good_unselect);
                        binding.tvGood.setTextColor(Color.parseColor("#999999"));
                        adapter.setList(badList);
                        // Choosing bad sets the score to 2 whatever the tag groups' own scores
                        // are.
                        score = 2;
                    }
                });
                binding.ivGood.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.ivBad.setImageResource(R.mipmap.icon_bad_unselect);
                        binding.tvBad.setTextColor(Color.parseColor("#999999"));
                        binding.ivGood.setImageResource(R.mipmap.icon_good_select);
                        binding.tvGood.setTextColor(Color.BLACK);
                        adapter.setList(goodList);
                        score = 5;
                    }
                });
            }

            @Override
            public void onError(int code, Throwable e, String msg) {

            }

            @Override
            public void onResponseFinish() {

            }
        }, context);

        binding.llSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty adapter list blocks the submit with a toast; otherwise the adapter's
                // current list becomes tag_ids alongside the score from the last toggle.
                if (adapter.getList().isEmpty()) {
                    Toast.makeText(context, "choose at least one item", Toast.LENGTH_SHORT).show();
                } else {
                    BodyCallScore body = new BodyCallScore();
                    body.score = score;
                    // callId is sent as a string, e.g. 42 becomes "42".
                    body.callId = String.valueOf(callId);
                    body.tag_ids = adapter.getList();
                    body.call_in = callIn;
                    body.virtual = isCloud;

                    CallScoreModel.getInstance().request(body, new ResponseCallback<DataCallTag>() {
                        @Override
                        public void onRequestStart(Disposable d) {

                        }

                        @Override
                        public void onSuccess(DataCallTag entity) {
                            // Dismisses before running callBack and showing the success dialog, so
                            // the rating dialog is already gone when those run.
                            dismiss();
                            if (callBack != null) {
                                callBack.onCallBack();
                            }
                            ReportSuccessDialog dialog = new ReportSuccessDialog(context);
                            dialog.show();
                        }

                        // A failed submit leaves the dialog open and the submit row still active,
                        // so the user can tap it again.
                        @Override
                        public void onError(int code, Throwable e, String msg) {

                        }

                        @Override
                        public void onResponseFinish() {

                        }
                    }, context);
                }
            }
        });

        // Closing skips submission entirely, so callBack is not run.
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
