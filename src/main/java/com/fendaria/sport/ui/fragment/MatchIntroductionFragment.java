/*
 * Shows a match's introduction from a MatchDetailInfoBean passed in through fragment arguments: an
 * optional attention block, a column of labelled info rows separated by dividers, and a WebView
 * holding the introduction HTML. newInstance packs the id and detail into the arguments, and
 * initData unpacks them and renders at once through onGetXiangqingInfo. initListener configures
 * the WebView and sends web links to a separate titled activity. Of the view-contract callbacks,
 * only the detail callback and onError do anything. Visibility changes report page start and end
 * to Umeng analytics.
 */
package com.fendaria.sport.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fendaria.sport.R;
import com.fendaria.sport.constants.Constants;
import com.fendaria.sport.model.response.GroupScoreboardListBean;
import com.fendaria.sport.model.response.KnockoutScoreboardListBean;
import com.fendaria.sport.model.response.MatchCategoryBean;
import com.fendaria.sport.model.response.MatchCategoryStructure;
import com.fendaria.sport.model.response.MatchDetailInfoBean;
import com.fendaria.sport.model.response.MilePointListBean;
import com.fendaria.sport.model.response.SportTypeMilestoneBean;
import com.fendaria.sport.ui.activity.WebViewWithTitleActivity;
import com.fendaria.sport.ui.base.BaseFragment;
import com.fendaria.sport.ui.presenter.match.MatchListDetailPresenter;
import com.fendaria.sport.utils.UIUtils;
import com.fendaria.sport.view.IMatchListDetailView;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MatchIntroductionFragment extends BaseFragment<MatchListDetailPresenter> implements
		IMatchListDetailView {

	/**
	 * Renders the HTML introduction; clearWebViewResource destroys it and sets this field to null.
	 */
	@BindView(R.id.shuomingwebview)
		WebView webview;
	@BindView(R.id.bottom_tip_tv)
	TextView bottomTip;
	/**
	 * Holds the generated info rows and dividers, and is emptied at the start of every detail
	 * render.
	 */
	@BindView(R.id.content_info_layout)
	LinearLayout contentInfoLayout;
	/**
	 * Shown, with its text in tv_attention, only when the detail has attention text.
	 */
	@BindView(R.id.ll_attention)
	LinearLayout ll_attention;
	/** 注意事项 */
	@BindView(R.id.tv_attention)
	TextView tv_attention;

	@BindView(R.id.content)
	LinearLayout content;
	
	/**
	 * Both are restored in initData from the arguments written by newInstance.
	 */
	private String match_id;
	private MatchDetailInfoBean.ResponseObjBean matchDetail; //比赛的详细实体类
	@Override
	protected int provideContentViewId() {
		return R.layout.fragment_saishijieshao_layout;
	}

	@Override
	public void initView(View view) {
	}

	/**
	 * The presenter is given this fragment as the view that receives its callbacks.
	 */
	@Override
	protected MatchListDetailPresenter createPresenter() {
		return new MatchListDetailPresenter(this);
	}
	/**
	 * Stores the id under "match_id" and the detail under "matchDetail", the same keys initData
	 * reads, so renaming one side breaks the other. The detail goes in as Serializable, so its
	 * class must stay serializable.
	 */
	public static MatchIntroductionFragment newInstance(String id, MatchDetailInfoBean.ResponseObjBean matchDetail) {
		MatchIntroductionFragment fragment = new MatchIntroductionFragment();
		Bundle args = new Bundle();
		args.putString("match_id", id);
		args.putSerializable("matchDetail", matchDetail);
		fragment.setArguments(args);
		return fragment;
	}
	@Override
	public void initData() {
		// Requires the arguments set by newInstance, because a fragment built another way has null
		// arguments here. The detail is rendered straight from the arguments, without a presenter
		// request.
		match_id =getArguments().getString("match_id");
		matchDetail =(MatchDetailInfoBean.ResponseObjBean)  getArguments().getSerializable("matchDetail");
		onGetXiangqingInfo(matchDetail);
	}

	@Override
	public void initListener() {
		// Wide viewport together with overview mode fits the page to the screen width, and
		// single-column layout reflows text to that width. JavaScript is enabled for the
		// introduction HTML.
		WebSettings setting = webview.getSettings();
		setting.setUseWideViewPort(true);
		setting.setLoadWithOverviewMode(true);
		setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		setting.setJavaScriptEnabled(true);
		webview.setWebViewClient(new WebViewClient() {
			// Returning true stops the WebView from loading the link itself, and the prefix test
			// on "http" also matches "https". Any other scheme returns false, so the WebView loads
			// it in place.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// http(s) links open in a separate page
				if (url.startsWith("http")) {
					Intent intent = new Intent().setClass(getActivity(), WebViewWithTitleActivity.class);
					intent.putExtra("url",url);
					startActivity(intent);
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * Clears the cache including disk files, detaches child views and destroys the WebView, then
	 * drops the reference. Call it only after the fragment no longer renders content, since
	 * onGetXiangqingInfo and initListener both use webview directly.
	 */
	public void clearWebViewResource() {
		if (webview != null) {
			webview.clearCache(true);
			webview.removeAllViews();
			webview.destroy();

		}
		// A repeated call skips the destroy branch because the field is already null.
		webview = null;
	}
	@Override
	public void loadData() {
		KLog.i("venues loadData");
	}


	/**
	 * The fragment shows no paged list, so the load-more callbacks are left empty.
	 */
	@Override
	public void onLoadMoreFail() {

	}

	@Override
	public void onLoadMoreComplete() {

	}

	@Override
	public void onLoadMoreEnd() {

	}

	/**
	 * Only the base teardown runs; the WebView is released through clearWebViewResource, not here.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Presenter errors are shown as a toast with the message unchanged.
	 */
	@Override
	public void onError(String msg) {
		UIUtils.showToast(msg);
	}

	/**
	 * Rebuilds the whole section from one detail object: the attention block, then up to nine
	 * labelled rows in a fixed order, then the HTML introduction.
	 */
	@Override
	public void onGetXiangqingInfo(MatchDetailInfoBean.ResponseObjBean data) {
		// TextUtils.isEmpty counts both null and the empty string as empty, so the block hides in
		// either case.
		if (TextUtils.isEmpty(data.getAttention())) {
			ll_attention.setVisibility(View.GONE);
		}else{
			ll_attention.setVisibility(View.VISIBLE);
			tv_attention.setText(data.getAttention());
		}
		// Clearing first keeps a repeated call from stacking duplicate rows.
		contentInfoLayout.removeAllViews();
		// Holds each inflated row in turn. Inflating with a null parent drops the row root's
		// layout attributes, so addView applies the container's default layout params.
		View View ;
		// A row appears only when its value is not the empty string. Place is checked first, so it
		// never gets a divider above it.
		if(!("".equals(data.getMatch_place()))){
			//比赛地点
			View = LayoutInflater.from(getActivity()).inflate(R.layout.item_person_custom_info_vertical, null);
			TextView biaotiTitle = (TextView)View.findViewById(R.id.biaoti_title_vertiacl);
			biaotiTitle.setText("比赛地点");
			TextView biaotiContent = (TextView)View.findViewById(R.id.biaoti_content_vertical);
			biaotiContent.setText(data.getMatch_place());
			contentInfoLayout.addView(View);
		}

		if("".equals(data.getMatch_guidance())){
			//指导单位
		}else{
			// A divider goes above a row only if some earlier field produced a row, so the first
			// visible row never has one. Example: place "", guidance "A" and initiator "B" give
			// the guidance row, then a divider, then the initiator row.
			if (!("".equals(data.getMatch_place())) ) {
				View divider = LayoutInflater.from(getActivity()).inflate(R.layout.item_divider_15dp_layout, null);
				contentInfoLayout.addView(divider);
			}
			View = LayoutInflater.from(getActivity()).inflate(R.layout.item_person_custom_info_vertical, null);
			TextView biaotiTitle = (TextView)View.findViewById(R.id.biaoti_title_vertiacl);
			biaotiTitle.setText("指导单位");
			TextView biaotiContent = (TextView)View.findViewById(R.id.biaoti_content_vertical);
			biaotiContent.setText(data.getMatch_guidance());
			contentInfoLayout.addView(View);
		}

		if("".equals(data.getMatch_initiator())){
			//主办单位
		}else{
			if (!("".equals(data.getMatch_guidance())) || !("".equals(data.getMatch_place()))) {
				View divider = LayoutInflater.from(getActivity()).inflate(R.layout.item_divider_15dp_layout, null);
				contentInfoLayout.addView(divider);
			}
			View = LayoutInflater.from(getActivity()).inflate(R.layout.item_person_custom_info_vertical, null);
			TextView biaotiTitle = (TextView)View.findViewById(R.id.biaoti_title_vertiacl);
			biaotiTitle.setText("主办单位");
			TextView biaotiContent = (TextView)View.findViewById(R.id.biaoti_content_vertical);
			biaotiContent.setText(data.getMatch_initiator());
			contentInfoLayout.addView(View);
		}
		if("".equals(data.getMatch_organizer())){
			//承办单位
		}else{
			// Each later condition lists every field checked before it, so a new row inserted here
			// must also be added to the divider condition of every row after it.
			if (!("".equals(data.getMatch_initiator())) || !("".equals(data.getMatch_place())) || !("".equals(data.getMatch_guidance()))) {
				View divider = LayoutInflater.from(getActivity()).inflate(R.layout.item_divider_15dp_layout, null);
				contentInfoLayout.addView(divider);
			}
			View = LayoutInflater.from(getActivity()).inflate(R.layout.item_person_custom_info_vertical, null);
			TextView biaotiTitle = (TextView)View.findViewById(R.id.biaoti_title_vertiacl);
			biaotiTitle.setText("承办单位");
			TextView biaotiContent = (TextView)View.findViewById(R.id.biaoti_content_vertical);
			biaotiContent.setText(data.getMatch_organizer());
			contentInfoLayout.addView(View);
		}
		if("".equals(data.getMatch_co_organizer())){
			//协办单位
		}else{
			if (!("".equals(data.getMatch_organizer())) || !("".equals(data.getMatch_initiator())) || !("".equals(data.getMatch_place())) || !("".equals(data.getMatch_guidance()))) {
				View divider = LayoutInflater.from(getActivity()).inflate(R.layout.item_divider_15dp_layout, null);
				contentInfoLayout.addView(divider);
			}
			View = LayoutInflater.from(getActivity()).inflate(R.layout.item_person_custom_info_vertical, null);
			TextView biaotiTitle = (TextView)View.findViewById(R.id.biaoti_title_vertiacl);
			biaotiTitle.setText("协办单位");
			TextView biaotiContent = (TextView)View.findViewById(R.id.biaoti_content_vertical);
			biaotiContent.setText(data.getMatch_co_organizer());
			contentInfoLayout.addView(View);
		}
		if("".equals(data.getMatch_sponsor())){
			//赞助单位
		}else{
			if (!("".equals(data.getMatch_organizer())) || !("".equals(data.getMatch_co_organizer())) || !("".equals(data.getMatch_initiator())) || !("".equals(data.getMatch_place())) || !("".equals(data.getMatch_guidance()))) {
				View divider = LayoutInflater.from(getActivity()).inflate(R.layout.item_divider_15dp_layout, null);
				contentInfoLayout.addView(divider);
			}
			View = LayoutInflater.from(getActivity()).inflate(R.layout.item_person_custom_info_vertical, null);
			TextView biaotiTitle = (TextView)View.findViewById(R.id.biaoti_title_vertiacl);
			biaotiTitle.setText("赞助单位");
			TextView biaotiContent = (TextView)View.findViewById(R.id.biaoti_content_vertical);
			biaotiContent.setText(data.getMatch_sponsor());
			contentInfoLayout.addView(View);
		}
		if("".equals(data.getItem_fee())){
			//参与费用
		}else{
			if (!("".equals(data.getMatch_sponsor())) || !("".equals(data.getMatch_organizer())) || !("".equals(data.getMatch_co_organizer())) || !("".equals(data.getMatch_initiator())) || !("".equals(data.getMatch_place())) || !("".equals(data.getMatch_guidance()))) {
				View divider = LayoutInflater.from(getActivity()).inflate(R.layout.item_divider_15dp_layout, null);
				contentInfoLayout.addView(divider);
			}
			// The fee, contact and phone rows use a different row layout, whose views are
			// biaoti_title and biaoti_content instead of the _vertical ids.
			View = LayoutInflater.from(getActivity()).inflate(R.layout.item_person_custom_info_horion, null);
			TextView biaotiTitle = (TextView)View.findViewById(R.id.biaoti_title);
			biaotiTitle.setText("参与费用");
			TextView biaotiContent = (TextView)View.findViewById(R.id.biaoti_content);
			// Html.fromHtml renders the fee in one colored span and the per-person suffix " /人" in
			// a second color. A fee of "50" therefore shows as 50 followed by the suffix.
			biaotiContent.setText(Html.fromHtml("<font color='#FF0768' size='14'>"+data.getItem_fee() +"</font>"+"<font color='#333333' size='14'>" + " /人" +"</font>"));
			contentInfoLayout.addView(View);
		}

		if("".equals(data.getContacts())){
			//联系人
		}else{
			if (!("".equals(data.getItem_fee())) || !("".equals(data.getMatch_sponsor())) || !("".equals(data.getMatch_organizer())) || !("".equals(data.getMatch_co_organizer())) || !("".equals(data.getMatch_initiator())) || !("".equals(data.getMatch_place())) || !("".equals(data.getMatch_guidance()))) {
				View divider = LayoutInflater.from(getActivity()).inflate(R.layout.item_divider_15dp_layout, null);
				contentInfoLayout.addView(divider);
			}
			View = LayoutInflater.from(getActivity()).inflate(R.layout.item_person_custom_info_horion, null);
			TextView biaotiTitle = (TextView)View.findViewById(R.id.biaoti_title);
			biaotiTitle.setText("联系人");
			TextView biaotiContent = (TextView)View.findViewById(R.id.biaoti_content);
			biaotiContent.setText(data.getContacts());
			contentInfoLayout.addView(View);
		}
		if("".equals(data.getContact_number())){
			//联系电话
		}else{
			if (!("".equals(data.getContacts())) || !("".equals(data.getItem_fee())) || !("".equals(data.getMatch_sponsor())) || !("".equals(data.getMatch_organizer())) || !("".equals(data.getMatch_co_organizer())) || !("".equals(data.getMatch_initiator())) || !("".equals(data.getMatch_place())) || !("".equals(data.getMatch_guidance()))) {
				View divider = LayoutInflater.from(getActivity()).inflate(R.layout.item_divider_15dp_layout, null);
				contentInfoLayout.addView(divider);
			}
			View = LayoutInflater.from(getActivity()).inflate(R.layout.item_person_custom_info_horion, null);
			TextView biaotiTitle = (TextView)View.findViewById(R.id.biaoti_title);
			biaotiTitle.setText("联系电话");
			TextView biaotiContent = (TextView)View.findViewById(R.id.biaoti_content);
			biaotiContent.setText(data.getContact_number());
			contentInfoLayout.addView(View);
		}
		// Wraps the introduction in a minimal page whose viewport meta fixes the width to the
		// device and turns off user zoom.
		String head="<html><header><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"><style type=\"text/css\"> </style></header><body>";
		String foot="</body></html>";
		String shuoming=head+data.getIntroduction()+foot;
		// With a null base URL the page's base is about:blank, so relative links in the
		// introduction do not resolve to a server.
		webview.loadDataWithBaseURL(null, shuoming, "text/html", "utf-8", null);

	}

	/**
	 * This callback and the list and category callbacks below it have no effect in this fragment.
	 */
	@Override
	public void onGetSportTypeList(List<SportTypeMilestoneBean.ResponseObjBean> data) {

	}

	@Override
	public void onGetTaoTaiRankList(List<KnockoutScoreboardListBean.ResponseObjBean> data) {

	}

	@Override
	public void onGetGroupRankList(List<GroupScoreboardListBean.ResponseObjBean> data) {

	}

	@Override
	public void onGetPointList(List<MilePointListBean.ResponseObjBean> data) {

	}

	@Override
	public void onGetCategoryStructureSuccess(MatchCategoryStructure matchCategoryStructure) {

	}

	@Override
	public void onGetCategorySuccess(MatchCategoryBean matchCategoryBean, String title) {

	}
	/**
	 * Tracking runs only for class names that are keys in Constants.STATISTICS_ROLE. The mapped
	 * value, not the class name, is sent to MobclickAgent as the page name. Becoming visible
	 * starts the page and becoming hidden ends it, so the start and end calls pair up.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		String pageName=this.getClass().getSimpleName();
		if(isVisibleToUser) {
			if(Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())){
				MobclickAgent.onPageStart(Constants.STATISTICS_ROLE.get(pageName));
			}
		}
		else {
			if(Constants.STATISTICS_ROLE.containsKey(this.getClass().getSimpleName())) {
				MobclickAgent.onPageEnd(Constants.STATISTICS_ROLE.get(pageName));
			}
		}
	}
}
