/*
 * Shows a list of BN_Comment items, one item_new_comment row each, and wires two actions on every
 * row. Tapping the delete icon opens a confirm dialog. Confirming sends a removal request, and a
 * successful reply drops that comment from the list. Tapping the title opens the referenced news
 * item as an H5 page. Listeners are attached again on every getView call and capture that call's
 * position. The dialog from the latest delete tap sits in a shared field that its own buttons
 * dismiss.
 */
package com.brilano.dongchidi.activity.my.collection.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_custom_dialog.CustomDialog;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.my.news.BN_Comment;
import com.brilano.dongchidi.bean.my.news.hm.HM_id;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;

public class NewsCommentAdapter extends HolderAdapter<BN_Comment> {

	/**
	 * Set by getHolder to the holder it created most recently; getView attaches listeners through
	 * the row's own holder (its tag), as a recycled row is not the last one created.
	 */
	VH_News_Comment holder = null;
	/**
	 * Dialog from the most recent delete tap; both of its button listeners close it through this
	 * field.
	 */
	CustomDialog deleteDialog;
	/**
	 * Used by every listener for resources, dialogs, toasts and the removal request.
	 */
	Context context;

    public NewsCommentAdapter(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected ImageViewHolder getHolder(Context c) {
		holder = new VH_News_Comment(c);
		return holder;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		VH_News_Comment holder = (VH_News_Comment) view.getTag();

		// Each bind replaces the previous listener, so a recycled row never keeps the position of
		// the item it showed before.
		holder.iv_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteDialog = DialogHelper.getInstance(context).showStyledDialog(null, null,
						context.getResources().getString(R.string.sure_to_delete),
						context.getResources().getString(R.string.cancel),
						context.getResources().getString(R.string.sure), null, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Cancel only closes the dialog and leaves the list unchanged.
								deleteDialog.dismiss();
							}
						}, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Sends the comment's id. On success, the captured comment is
								// removed and the list redrawn.
								final BN_Comment comment = getTs().get(position);
								HmRequestApi.removeNewsComment(context, new HM_id(comment.getId()),
										new HttpSubscriber(context) {
									@Override
									protected void _onNext(Object result) {
										handleDeleteSuccess((BN_BaseObj) result);
									}

									protected void handleDeleteSuccess(BN_BaseObj obj) {
										if (context != null)
											ToastUtil.showToast(context, obj.getMsg());
										// Removes the captured object rather than an index, so a
										// shift in the list while the request was pending does not
										// change which item goes.
										getTs().remove(comment);
										notifyDataSetChanged();
									}

									@Override
									protected void _onError(BN_Exception e) {
										// On failure the list is left as it was, and the error
										// text is shown through the application context.
										if (context != null)
											ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
									}
								}, false, null);
								// The dialog closes right after the request is sent; the reply
								// arrives later through the subscriber.
								deleteDialog.dismiss();
							}
						});
				deleteDialog.show();
			}
		});

		holder.tv_new_title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BN_Comment item = getTs().get(position);

				// A comment with no referenced item does nothing on tap.
				if (item.getRef()!= null) {
					// The URL is H5_DOMAIN_API, then NEWS_LISTS_PATH and the referenced id, then
					// an appCode query from the app_type string. For example, id 42 gives
					// …NEWS_LISTS_PATH42?appCode=<app_type>.
					String url = AppConstants.H5_DOMAIN_API + AppConstants.NEWS_LISTS_PATH + item.getRef().getId() + "?appCode=" +
							context.getResources().getString(R.string.app_type);
					H5_PageForward.h5ForwardToH5Page(context, url, context.getResources().getString(R.string.detail), 2023, true);
				}
			}
		});
		return view;
	}

	@Override
	protected int getView() {
		return R.layout.item_new_comment;
	}

}
