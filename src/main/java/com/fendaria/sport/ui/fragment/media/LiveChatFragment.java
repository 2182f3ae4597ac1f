/*
 * Shows a live event's chat list with paged loading, a popup for posting comments, a like counter
 * with floating stars and, for activity type "1", a two-sided support header added above the chat.
 * loadData reads the LiveDetailBean argument and sets activityId, and onResume asks the presenter
 * for the detail and the chat list; results come back through onGetLiveDetailSuccess,
 * onGetLiveChatLiatSuccess and onError. Taps are counted locally (mLikeIndex, HongfangLike,
 * LanfangLike), shown added to the server totals, and sent in one batch by runnables on the shared
 * handler once tapping pauses. loadData uses the adapter and fightView, so initView must have run
 * first.
 */
package com.fendaria.sport.ui.fragment.media;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendaria.sport.R;
import com.fendaria.sport.login.ui.LoginActivity;
import com.fendaria.sport.model.response.BaseResponseBean;
import com.fendaria.sport.model.response.media.LiveChatBean;
import com.fendaria.sport.model.response.media.LiveDetailBean;
import com.fendaria.sport.model.response.media.LiveLikeBean;
import com.fendaria.sport.model.response.media.LiveSupportBean;
import com.fendaria.sport.ui.adapter.media.LiveChatAdapter;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.media.LiveChatPresenter;
import com.fendaria.sport.utils.CommonUtils;
import com.fendaria.sport.utils.CustomLoadMoreView;
import com.fendaria.sport.utils.ListUtils;
import com.fendaria.sport.utils.PreUtils;
import com.fendaria.sport.utils.SoftKeyBroadManager;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.utils.image.GlideUtils;
import com.fendaria.sport.view.LoadingView;
import com.fendaria.sport.view.media.ILiveChatView;
import com.hk.util.LikeStar;
import com.cyvirel.uikit.CustomPopWindow;
import com.cyvirel.uikit.dialog.HkConfirmDialog;
import com.cyvirel.uikit.dialog.HkDialog;
import com.cyvirel.uikit.refreshlayout.BGANormalRefreshViewHolder;
import com.cyvirel.uikit.refreshlayout.BGARefreshLayout;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 用法：聊天fragment实现类
 */
public class LiveChatFragment extends BaseFragment<LiveChatPresenter> implements ILiveChatView,
		BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.RequestLoadMoreListener,
		LoadingView.OnNoDataAndNoNetClickListener {
	/**
	 * Views bound by ButterKnife from fragment_live_chat; they are only usable between binding and
	 * view destruction.
	 */
	@BindView(R.id.rl_fresh_layout)
	BGARefreshLayout refreshLayout;
	@BindView(R.id.ll_root_layout)
	FrameLayout llRootLayout;
	@BindView(R.id.ll_bottom)
	LinearLayout llBottom;
	@BindView(R.id.tv_zan_num)
	TextView tvZanNum;
	@BindView(R.id.like_star)
	LikeStar likeStar;
	@BindView(R.id.iv_zan)
	ImageView ivZan;
	@BindView(R.id.rv_live_chat)
	RecyclerView rv_live_chat;
	@BindView(R.id.iv_photo)
	ImageView ivPhoto;
	@BindView(R.id.ll_publish)
	LinearLayout llPublish;
	@BindView(R.id.loading)
	LoadingView loading;

	/**
	 * These belong to the comment popup view, not the fragment layout, so initPopupWindow looks
	 * them up by hand.
	 */
	private EditText etComment;
	private TextView tvComnetLength;

	private TextView tvSend;
	private List<LiveChatBean> data = new ArrayList<>();
	private LiveChatAdapter liveChatAdapter;
	private CustomPopWindow commentPopWindow;
	private View commentView;

	/**
	 * Chat page number, starting at 1: on page 1 results replace the list and on later pages they
	 * are appended, and a failed load-more steps it back.
	 */
	private int page = 1;

	private Dialog cancelSignDialog;
	private SoftKeyBroadManager softKeyBroadManager;
	/**
	 * activityId as a string, set in loadData and passed to every presenter request.
	 */
	private String activityId;

	private LiveDetailBean liveDetailBean;

	/**
	 * Support header inflated once in initeFightView; its listeners are set even when loadData
	 * does not add it to the adapter.
	 */
	private View fightView;
	private ImageView iv_bai_num;
	private ImageView iv_shi_num;
	private ImageView iv_ge_num;
	private LinearLayout llLikeTenLayout;
	private LinearLayout llLikeHundredLayout;
	private LinearLayout llHongFangLikeLayout;
	/**
	 * One handler carries every delayed task, so removeCallbacks can cancel a pending flush only
	 * because the same instance was used to post it.
	 */
	Handler handler = new Handler();
	private ImageView IvHongfangLike;
	/**
	 * Server total for the Hongfang side; HongfangLike holds taps not yet sent, and the label
	 * shows their sum.
	 */
	private int HongfangLikeNet;
	private int HongfangLike = 0;
	private int LanfangLike = 0;
	private Runnable HongFangrunnable;
	private Runnable HongFangDismissImgRunable;
	/**
	 * Running totals behind the bar ratio: seeded from server counts in onGetLiveDetailSuccess and
	 * raised by one per tap, but not reset when a batch is sent.
	 */
	int Hong;
	int Lan;
	private int LanfangLikeNet;
	private Runnable LanFangrunnable;
	private Runnable LanFangDismissImgRunable;
	private LinearLayout llLanFangLikeLayout;
	private ImageView iv_bai_lanfang_num;
	private ImageView iv_shi_lanfang_num;
	private ImageView iv_ge_lanfang_num;
	private LinearLayout llLikeHundredLanfangLayout;
	private LinearLayout llLikeTenLanfangLayout;
	private ImageView IvLanFangLike;
	/**
	 * Likes tapped since the last send; mLikeIndexNet is the last server count, and the counter
	 * shows their sum.
	 */
	private int mLikeIndex = 0;
	private int mLikeIndexNet;
	private Runnable commitLiveLikeRunnable;
	private Runnable runnable = this::addLike;

	@Override
	protected LiveChatPresenter createPresenter() {
		return new LiveChatPresenter(this);
	}

	/**
	 * The bean goes into the arguments under "liveDetailBean", the key loadData reads back, so it
	 * survives fragment recreation.
	 */
	public static LiveChatFragment newInstance(LiveDetailBean liveDetailBean) {
		LiveChatFragment fragment = new LiveChatFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("liveDetailBean", liveDetailBean);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Animations are loaded before the click listeners are set, because the tap handlers start
	 * them.
	 */
	@Override
	public void initView(View view) {
		super.initView(view);
		loading.setOnRetryClickListener(this);
		rv_live_chat.setLayoutManager(new LinearLayoutManager(getActivity()));
		liveChatAdapter = new LiveChatAdapter(data);
		liveChatAdapter.setLoadMoreView(new CustomLoadMoreView());
		liveChatAdapter.setOnLoadMoreListener(this, rv_live_chat);
		rv_live_chat.setAdapter(liveChatAdapter);
		initeFightView();
		anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_like);
		animDismiss = AnimationUtils.loadAnimation(getContext(), R.anim.anim_dismiss);
		initClickListener();
		initPopupWindow();

	}

	/**
	 * Digit images indexed by a decimal digit, so every index used must be within 0..9.
	 */
	int[] imgList = {R.drawable.img_0, R.drawable.img_1, R.drawable.img_2, R.drawable.img_3,
			R.drawable.img_4, R.drawable.img_5, R.drawable.img_6, R.drawable.img_7,
			R.drawable.img_8, R.drawable.img_9};

	private void initeFightView() {
		fightView = LayoutInflater.from(getContext()).inflate(R.layout.module_live_fight, null);
		IvHongfangLike = fightView.findViewById(R.id.iv_add_hongfang_like);
		llLikeTenLayout = fightView.findViewById(R.id.ll_like_ten_layout);
		llLikeHundredLayout = fightView.findViewById(R.id.ll_like_hundred_layout);
		llHongFangLikeLayout = fightView.findViewById(R.id.ll_hongfang_like_layout);
		iv_ge_num = fightView.findViewById(R.id.iv_ge_num);
		iv_shi_num = fightView.findViewById(R.id.iv_shi_num);
		iv_bai_num = fightView.findViewById(R.id.iv_bai_num);
		guliHongfang = fightView.findViewById(R.id.guli_hongfang);

		IvLanFangLike = fightView.findViewById(R.id.iv_add_lanfang_like);
		llLikeTenLanfangLayout = fightView.findViewById(R.id.ll_like_lanfang_ten_layout);
		llLikeHundredLanfangLayout = fightView.findViewById(R.id.ll_like_lanfang_hundred_layout);
		llLanFangLikeLayout = fightView.findViewById(R.id.ll_lanfang_like_layout);
		iv_ge_lanfang_num = fightView.findViewById(R.id.iv_ge_num_lanfang);
		iv_shi_lanfang_num = fightView.findViewById(R.id.iv_shi_num_lanfang);
		iv_bai_lanfang_num = fightView.findViewById(R.id.iv_bai_num_lanfang);
		guliLanfang = fightView.findViewById(R.id.guli_lanfang);

		ivHongfangHead = fightView.findViewById(R.id.iv_hongfang_head);
		tvHongfangNick = fightView.findViewById(R.id.tv_hongfang_nick);
		tvHongfangSupport = fightView.findViewById(R.id.tv_hongfang_like_num);
		ivLanfangHead = fightView.findViewById(R.id.iv_lanfang_head);
		tvLanfangNick = fightView.findViewById(R.id.tv_lanfang_nick);
		tvLanfangSupport = fightView.findViewById(R.id.tv_lanfang_like_num);

		viewHongfangWeight = fightView.findViewById(R.id.v_hongfang_weight);
		viewLanfangWeight = fightView.findViewById(R.id.v_lanfang_weight);

		// Sends the batched Hongfang taps with 0 for the other side, then resets the batch and
		// hides the overlay. After 500 ms it clears the hundreds and tens images, because the next
		// burst may only redraw the ones digit.
		HongFangrunnable = new Runnable() {
			@Override
			public void run() {
				mPresenter.commitLiveSupport(activityId, HongfangLike, 0);
				HongfangLike = 0;
				llHongFangLikeLayout.startAnimation(animDismiss);
				llHongFangLikeLayout.setVisibility(View.GONE);
				handler.postDelayed(HongFangDismissImgRunable, 500);
			}
		};

		HongFangDismissImgRunable = new Runnable() {
			@Override
			public void run() {
				iv_bai_num.setImageDrawable(null);
				iv_shi_num.setImageDrawable(null);
			}
		};

		// Mirror of HongFangrunnable for the Lanfang side: its batch goes in the third argument
		// with 0 in the second.
		LanFangrunnable = new Runnable() {
			@Override
			public void run() {
				mPresenter.commitLiveSupport(activityId, 0, LanfangLike);
				LanfangLike = 0;
				llLanFangLikeLayout.startAnimation(animDismiss);
				llLanFangLikeLayout.setVisibility(View.GONE);
				handler.postDelayed(LanFangDismissImgRunable, 500);
			}
		};

		LanFangDismissImgRunable = new Runnable() {
			@Override
			public void run() {
				iv_bai_lanfang_num.setImageDrawable(null);
				iv_shi_lanfang_num.setImageDrawable(null);
			}
		};

		// Sends the batched likes and clears the batch; mLikeIndexNet stays unchanged until
		// onGetLiveLikeSuccess delivers the new total.
		commitLiveLikeRunnable = new Runnable() {
			@Override
			public void run() {
				mPresenter.commitLiveLike(activityId, mLikeIndex);
				mLikeIndex = 0;
			}
		};

	}

	/**
	 * Debounced like: with taps at 0 s, 1 s and 1.5 s, each tap cancels the pending send and posts
	 * it again, so one commit with 3 runs at 3.5 s. The star variant cycles 1..9, then 0.
	 */
	protected void addLike() {
		handler.removeCallbacks(commitLiveLikeRunnable);
		likeStar.addLoveView(++mLikeIndex % 10);
		tvZanNum.setText(CommonUtils.formatNuber(mLikeIndexNet + mLikeIndex));
		handler.postDelayed(commitLiveLikeRunnable, 2000);
	}

	/**
	 * Raises the server-side count by one while keeping the local batch, so the shown total grows
	 * without a request being sent.
	 */
	public void changeLikeNum() {
		++mLikeIndexNet;
		tvZanNum.setText(CommonUtils.formatNuber(mLikeIndexNet + mLikeIndex));
	}

	public int getLikeNum() {
		return mLikeIndexNet + mLikeIndex;
	}

	/**
	 * The LengthFilter caps input at 60 characters, and the counter label shows how many remain.
	 */
	private void initPopupWindow() {
		commentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_window_comment, null);
		etComment = commentView.findViewById(R.id.et_comment);
		tvComnetLength = commentView.findViewById(R.id.tv_comment_length);
		tvComnetLength.setText("60");
		etComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
		tvSend = commentView.findViewById(R.id.tv_send);
		commentPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
				.setView(commentView)
				.size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
				.enableBackgroundDark(false)
				.enableOutsideTouchableDissmiss(true)
				.setOnDissmissListener(() -> QMUIKeyboardHelper.hideKeyboard(etComment)).create();
		etComment.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				// beforeTextChanged sees the text before the edit, so the toast appears on any
				// edit made while the text is already 60 characters long, deletions included.
				if (s.toString().length() >= 60) {
					UIUtils.showToast("最多发送60字！");
				}
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Remaining count, e.g. 45 characters leaves 15; the filter keeps the length at
				// most 60, so the else branch covers exactly 60.
				int i = 60 - s.toString().length();
				if (i > 0) {
					tvComnetLength.setText(i + "");
				} else {
					tvComnetLength.setText("0");
				}
			}
		});

		tvSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only an exactly empty string is refused; text made only of spaces is sent.
				if ("".equals(etComment.getText().toString())) {
					UIUtils.showToast("请输入内容后发送！");
					return;
				}
				//判断是否登录
				if(toLoginActivity()){
					return;
				}
				// Text is read after dismissing and then cleared, so the next opening starts empty
				// and the watcher resets the counter to 60.
				commentPopWindow.dissmiss();
				mPresenter.commitLiveChat(activityId, etComment.getText().toString());
				etComment.setText("");
			}
		});
	}

	/**
	 * 事件处理
	 */
	@OnClick({R.id.iv_zan, R.id.ll_publish})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_zan:
				// The star layer stays hidden until the first tap.
				if (likeStar.getVisibility() == View.GONE) {
					likeStar.setVisibility(View.VISIBLE);
				}
				addLike();
				break;
			case R.id.ll_publish:
				if (commentPopWindow == null) {
					return;
				}
				// 判断是否登录
				if ("".equals(PreUtils.getString("TOKEN", ""))) {
					HkConfirmDialog dialog = new HkConfirmDialog(getContext());
					dialog.setTitle("请登录！").addPositiveListener(() -> {
						Intent intent = new Intent().setClass(getContext(), LoginActivity.class);
						startActivity(intent);
						return true;
					})
							.addNegativeListener(new HkDialog.HkDialogNegativeListener() {
								@Override
								public boolean onNegativeClick() {

									return true;
								}
							})
							.setActions(true)
							.setActionName("去登录")
							.show();
					return;
				}
				// Popup anchored at the bottom over llBottom; the keyboard is requested after a
				// 100 ms delay.
				commentPopWindow.showAtLocation(llBottom, Gravity.BOTTOM, 0, 0);
				QMUIKeyboardHelper.showKeyboard(etComment, 100);
				break;
		}
	}

	@Override
	public void initListener() {
		super.initListener();
		// Only pull-down refresh is handled here; paging comes from the adapter's load-more
		// listener.
		refreshLayout.setDelegate(this);
		refreshLayout.setPullDownRefreshEnable(true);
		BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
		viewHolder.setRefreshViewBackgroundColorRes(R.color.pull_refresh_bg);
		viewHolder.setPullDownRefreshText(UIUtils.getString(R.string.refresh_pull_down_text));
		viewHolder.setReleaseRefreshText(UIUtils.getString(R.string.refresh_release_text));
		viewHolder.setRefreshingText(UIUtils.getString(R.string.refresh_ing_text));
		refreshLayout.setRefreshViewHolder(viewHolder);
		// When the soft keyboard closes, the comment popup is dismissed with it.
		softKeyBroadManager = new SoftKeyBroadManager(llRootLayout);
		softKeyBroadManager.addSoftKeyboardStateListener(
				new SoftKeyBroadManager.SoftKeyboardStateListener() {
					@Override
					public void onSoftKeyboardOpened(int keyboardHeightInPx) {

					}

					@Override
					public void onSoftKeyboardClosed() {
						if (commentPopWindow != null) {
							commentPopWindow.dissmiss();
						}
					}
				});
	}

	private Animation anim;
	private Animation animDismiss;


	private TextView tvHongfangSupport;
	private TextView tvLanfangSupport;
	private ImageView ivHongfangHead;
	private TextView tvHongfangNick;
	private ImageView ivLanfangHead;
	private TextView tvLanfangNick;
	private View viewHongfangWeight;
	private View viewLanfangWeight;
	private ImageView guliHongfang;
	private ImageView guliLanfang;

	/**
	 * The two handlers are mirror images: each shows its overlay, cancels that side's pending
	 * send, counts the tap, updates the label and bar weights, draws the digits, and sends the
	 * batch after one second without taps.
	 */
	private void initClickListener() {
		IvHongfangLike.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				llHongFangLikeLayout.setVisibility(View.VISIBLE);
				handler.removeCallbacks(HongFangrunnable);
				HongfangLike++;

				tvHongfangSupport.setText("" + (HongfangLikeNet + HongfangLike));
				// 更改红蓝居的比例
				LinearLayout.LayoutParams hParam = (LinearLayout.LayoutParams) viewHongfangWeight.getLayoutParams();
				LinearLayout.LayoutParams lParam = (LinearLayout.LayoutParams) viewLanfangWeight.getLayoutParams();

				// Weight example: Hong=3, Lan=1 gives 0.75 for this side and 0.25 for the other.
				Hong++;
				if (Hong == 0 && Lan == 0) {
					hParam.weight = 0.5f;
					lParam.weight = 0.5f;
				} else if (Hong == 0 && Lan != 0) {
					hParam.weight = 0.0f;
					lParam.weight = 1f;
				} else if (Hong != 0 && Lan == 0) {
					hParam.weight = 1f;
					lParam.weight = 0f;
				} else {
					hParam.weight = (float) Hong / (Hong + Lan);
					lParam.weight = 1 - hParam.weight;
				}


				// Digits of the local batch: 357 shows 3, 5, 7 and 42 shows 4, 2. At 1000 or more
				// the images are left unchanged, though the count and the delayed send go on.
				if (HongfangLike > 99) {
					if (HongfangLike < 1000) {
						iv_bai_num.setImageDrawable(getResources().getDrawable(imgList[HongfangLike / 100]));
						iv_shi_num.setImageDrawable(getResources().getDrawable(imgList[(HongfangLike % 100) / 10]));
						iv_ge_num.setImageDrawable(getResources().getDrawable(imgList[HongfangLike % 10]));
						llLikeHundredLayout.startAnimation(anim);
					}
				} else if (HongfangLike > 9) {
					// The encouragement image picked depends on the batch size: above 49, 10 to
					// 49, or under 10.
					if (HongfangLike > 49) {
						guliHongfang.setImageDrawable(getResources().getDrawable(R.drawable.img_taibangle));
					} else {
						guliHongfang.setImageDrawable(getResources().getDrawable(R.drawable.img_jiayou));
					}

					iv_shi_num.setImageDrawable(getResources().getDrawable(imgList[HongfangLike / 10]));
					iv_ge_num.setImageDrawable(getResources().getDrawable(imgList[HongfangLike % 10]));
					llLikeTenLayout.startAnimation(anim);
				} else {

					guliHongfang.setImageDrawable(getResources().getDrawable(R.drawable.img_guli));

					iv_ge_num.setImageDrawable(getResources().getDrawable(imgList[HongfangLike % 10]));

					iv_ge_num.startAnimation(anim);
				}

				// 一秒内无新点击则提交支持数
				handler.postDelayed(HongFangrunnable, 1000);
			}
		});
		// Same as the Hongfang handler, but the weight is computed from the Lan side: Lan=2,
		// Hong=6 gives 0.25 here and 0.75 there.
		IvLanFangLike.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				llLanFangLikeLayout.setVisibility(View.VISIBLE);
				handler.removeCallbacks(LanFangrunnable);
				LanfangLike++;
				tvLanfangSupport.setText("" + (LanfangLikeNet + LanfangLike));
				// 更改红蓝居的比例.
				LinearLayout.LayoutParams hParam = (LinearLayout.LayoutParams) viewHongfangWeight.getLayoutParams();
				LinearLayout.LayoutParams lParam = (LinearLayout.LayoutParams) viewLanfangWeight.getLayoutParams();

				Lan++;
				if (Hong == 0 && Lan == 0) {
					hParam.weight = 0.5f;
					lParam.weight = 0.5f;
				} else if (Hong == 0 && Lan != 0) {
					hParam.weight = 0.0f;
					lParam.weight = 1f;
				} else if (Hong != 0 && Lan == 0) {
					hParam.weight = 1f;
					lParam.weight = 0f;
				} else {
					lParam.weight = (float) Lan / (Lan + Hong);
					hParam.weight = 1 - lParam.weight;
				}


				if (LanfangLike > 99) {
					if (LanfangLike < 1000) {
						iv_bai_lanfang_num
								.setImageDrawable(getResources().getDrawable(imgList[LanfangLike / 100]));
						iv_shi_lanfang_num
								.setImageDrawable(getResources().getDrawable(imgList[(LanfangLike % 100) / 10]));
						iv_ge_lanfang_num
								.setImageDrawable(getResources().getDrawable(imgList[LanfangLike % 10]));
						llLikeHundredLanfangLayout.startAnimation(anim);
					}
				} else if (LanfangLike > 9) {
					if (LanfangLike > 49) {
						guliLanfang.setImageDrawable(getResources().getDrawable(R.drawable.img_taibangle));
					} else {
						guliLanfang.setImageDrawable(getResources().getDrawable(R.drawable.img_jiayou));
					}
					iv_shi_lanfang_num.setImageDrawable(getResources().getDrawable(imgList[LanfangLike / 10]));
					iv_ge_lanfang_num.setImageDrawable(getResources().getDrawable(imgList[LanfangLike % 10]));
					llLikeTenLanfangLayout.startAnimation(anim);
				} else {

					guliLanfang.setImageDrawable(getResources().getDrawable(R.drawable.img_guli));

					iv_ge_lanfang_num.setImageDrawable(getResources().getDrawable(imgList[LanfangLike % 10]));
					iv_ge_lanfang_num.startAnimation(anim);
				}

				// 一秒内无新点击则提交支持数
				handler.postDelayed(LanFangrunnable, 1000);
			}
		});
	}

	/**
	 * Opening burst from loadData: one star every 100 ms until startLikeNum reaches 20.
	 * startLikeNum is never reset, so a fragment instance plays it once; the null check stops it
	 * once the views are unbound.
	 */
	private Runnable startLikeRunnable = new Runnable() {
		@Override
		public void run() {
			if (likeStar == null) {
				return;
			}
			if (startLikeNum < 20) {
				likeStar.addLoveView(++startLikeNum % 10);
				handler.postDelayed(startLikeRunnable, 100);
			}
		}
	};
	private int startLikeNum;

	@Override
	protected void loadData() {
		loading.showLoading();
		handler.postDelayed(startLikeRunnable, 100);
		// A missing argument makes getArguments() null and this line throws.
		liveDetailBean = (LiveDetailBean) getArguments().getSerializable("liveDetailBean");
		activityId = liveDetailBean.getActivityId() + "";
		// The support header is added only for activity type "1".
		if ("1".equals(liveDetailBean.getActivityType())) {
			liveChatAdapter.addHeaderView(fightView);
		}

	}

	/**
	 * Reloads on every resume. On page 1 the chat request uses offset 0; after a load-more it
	 * repeats the current page with the current list size as the offset.
	 */
	@Override
	public void onResume() {
		super.onResume();
		GlideUtils.loadImageViewCircle(getContext(), PreUtils.getString("USER_ICON", ""), ivPhoto,
				R.mipmap.img_touxiang_shurukuang);
		if (CommonUtils.netIsConnected(getActivity())) {
			mPresenter.getLiveDetail(activityId);
			mPresenter.getLiveChatList(activityId, PreUtils.getString("USER_ID", ""), "",
					page == 1 ? 0 : liveChatAdapter.getData().size(), page, 15);
		} else {
			loading.showNoNet();
		}
	}

	@Override
	public void onError(String error) {

	}

	@Override
	public void onBeforeLoading() {
		onShowLoading();
	}

	@Override
	public void onAfterLoading() {
		hideLoadding();
	}

	@Override
	protected int provideContentViewId() {
		return R.layout.fragment_live_chat;
	}

	/**
	 * Pending sends are cancelled so they cannot touch views already gone; taps still in a batch
	 * are dropped, not sent.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		handler.removeCallbacks(runnable);
		handler.removeCallbacks(commitLiveLikeRunnable);
		handler.removeCallbacks(HongFangrunnable);
		handler.removeCallbacks(LanFangrunnable);
		runnable = null;
	}

	/**
	 * A failure on page 1 replaces the screen with the failed state; later failures keep the list
	 * shown.
	 */
	@Override
	public void onError() {
		refreshLayout.endRefreshing();
		if (page == 1) {
			loading.showGetDataFailed();
		} else {
			// Other requests share this callback; only a failed load-more steps the page back.
			if (liveChatAdapter.isLoading()) {
				page--;
				liveChatAdapter.loadMoreFail();
			}
			loading.showSuccess();
		}
	}

	/**
	 * Replaces the names, logos and totals with the server's values; Integer.parseInt throws
	 * NumberFormatException on a non-numeric count.
	 */
	@Override
	public void onGetLiveDetailSuccess(LiveDetailBean liveDetailBean) {
		loading.showSuccess();
		this.liveDetailBean = liveDetailBean;
		GlideUtils.loadImageViewCircle(getContext(), liveDetailBean.getAgainstALogo(), ivHongfangHead,
				R.drawable.ic_haikanlogo);
		GlideUtils.loadImageViewCircle(getContext(), liveDetailBean.getAgainstBLogo(), ivLanfangHead,
				R.drawable.ic_haikanlogo);
		tvHongfangNick.setText(liveDetailBean.getAgainstA());
		tvLanfangNick.setText(liveDetailBean.getAgainstB());
		HongfangLikeNet = Integer.parseInt(liveDetailBean.getPlayerAsupportNum());
		LanfangLikeNet = Integer.parseInt(liveDetailBean.getPlayerBsupportNum());

		// Resetting Hong and Lan to the server counts drops the tap increments the bar ratio had
		// gathered.
		Hong = HongfangLikeNet;
		Lan = LanfangLikeNet;
		// 更改红蓝居的比例
		LinearLayout.LayoutParams hParam = (LinearLayout.LayoutParams) viewHongfangWeight.getLayoutParams();
		LinearLayout.LayoutParams lParam = (LinearLayout.LayoutParams) viewLanfangWeight.getLayoutParams();
		if (Hong == 0 && Lan == 0) {
			hParam.weight = 0.5f;
			lParam.weight = 0.5f;
		} else if (Hong == 0 && Lan != 0) {
			hParam.weight = 0.0f;
			lParam.weight = 1f;
		} else if (Hong != 0 && Lan == 0) {
			hParam.weight = 1f;
			lParam.weight = 0f;
		} else {
			hParam.weight = (float) Hong / (Hong + Lan);
			lParam.weight = 1 - hParam.weight;
		}
		// The labels show only the server totals here, without any batch still pending.
		tvHongfangSupport.setText("" + HongfangLikeNet);
		tvLanfangSupport.setText("" + LanfangLikeNet);

		mLikeIndexNet = Integer.parseInt(liveDetailBean.getLikeNum());
		tvZanNum.setText(CommonUtils.formatNuber(mLikeIndexNet));
	}

	/**
	 * Page 1 replaces the list and later pages append. A page of fewer than 15 items, e.g. 9, ends
	 * paging; a full page of 15 allows another request.
	 */
	@Override
	public void onGetLiveChatLiatSuccess(List<LiveChatBean> liveChatBeans) {
		loading.showSuccess();
		refreshLayout.endRefreshing();
		if (page == 1) {
			liveChatAdapter.setNewData(liveChatBeans);
		} else {
			liveChatAdapter.addData(liveChatBeans);
		}
		if (ListUtils.isEmpty(liveChatBeans) || liveChatBeans.size() < 15) {
			liveChatAdapter.loadMoreEnd();
		} else {
			liveChatAdapter.loadMoreComplete();
		}
		if (liveChatAdapter.getData().size() <= 0) {
			refreshLayout.setVisibility(View.VISIBLE);
		} else {
			refreshLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Updates only the labels; Hong and Lan, and so the bar weights, keep their earlier values.
	 */
	@Override
	public void onGetLiveSupportSuccess(LiveSupportBean liveSupportBean) {
		HongfangLikeNet = Integer.parseInt(liveSupportBean.getAgainstAsupportNum());
		LanfangLikeNet = Integer.parseInt(liveSupportBean.getAgainstBsupportNum());

		tvHongfangSupport.setText("" + HongfangLikeNet);
		tvLanfangSupport.setText("" + LanfangLikeNet);
	}

	/**
	 * The shown count becomes the server's total alone, since the batch was cleared when it was
	 * sent.
	 */
	@Override
	public void onGetLiveLikeSuccess(LiveLikeBean liveLikeBean) {
		mLikeIndexNet = Integer.parseInt(liveLikeBean.getLiveLikeNum());
		tvZanNum.setText(CommonUtils.formatNuber(mLikeIndexNet));
	}

	/**
	 * After a successful post, page 1 is reloaded from offset 0 so the new message appears.
	 */
	@Override
	public void onCommitChatContent(BaseResponseBean response) {
		UIUtils.showToast("评论成功");
		page = 1;
		mPresenter.getLiveChatList(activityId, PreUtils.getString("USER_ID", ""), "", 0, page, 15);
	}

	/**
	 * Uses the last item's chatId as the cursor and the list size as the offset; get(size - 1)
	 * throws IndexOutOfBoundsException if the list is empty.
	 */
	@Override
	public void onLoadMoreRequested() {
		page++;
		mPresenter.getLiveChatList(activityId, PreUtils.getString("USER_ID", ""),
				liveChatAdapter.getData().get(liveChatAdapter.getData().size() - 1).getChatId(),
				liveChatAdapter.getData().size(), page, 15);
	}

	/**
	 * Retry from the no-data or no-network view reloads from page 1 only when the network is up.
	 */
	@Override
	public void onNoDataAndNoNetClickListener(int type) {

		if (CommonUtils.netIsConnected(getActivity())) {

			page = 1;
			loading.showLoading();
			mPresenter.getLiveDetail(activityId);
			mPresenter.getLiveChatList(activityId, PreUtils.getString("USER_ID", ""), "",
					0, page, 15);
		} else {
			loading.showNoNet();
		}
	}

	/**
	 * Pull-down refresh resets to page 1 and reloads both the list and the detail.
	 */
	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		page = 1;
		mPresenter.getLiveChatList(activityId, PreUtils.getString("USER_ID", ""), "", 0, page, 15);
		mPresenter.getLiveDetail(activityId);
	}

	/**
	 * Returning false turns off the refresh layout's own load-more, leaving paging to the adapter.
	 */
	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		return false;
	}

}
