/*
 * Binds a chat list item for image messages that has a left side and a right side. Each side has a
 * ConstraintLayout, an image and an avatar text view; the right side also has a card and an error
 * icon, and there is one shared time text view. bind checks all nine child views and throws,
 * naming the first missing one. Both inflate methods build the tree from its layout and pass it to
 * bind.
 */
package com.quanorio.biz_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_chat.R;

public final class BizChatItemChatImgBinding
        implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout leftLayout;
    public final ImageView leftImg;
    public final TextView leftAvatar;
    public final ImageView rightError;
    public final CardView rightCard;
    public final ConstraintLayout rightLayout;
    public final ImageView rightImg;
    public final TextView rightAvatar;
    public final TextView timeText;

    /**
     * Private, so only bind calls it; the parameter order differs from the field declaration
     * order.
     */
    private BizChatItemChatImgBinding(ConstraintLayout rootView, ConstraintLayout leftLayout, ConstraintLayout rightLayout, CardView rightCard, ImageView leftImg, ImageView rightError, ImageView rightImg, TextView leftAvatar, TextView rightAvatar, TextView timeText) {
        this.rootView = rootView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.rightCard = rightCard;
        this.leftImg = leftImg;
        this.rightError = rightError;
        this.rightImg = rightImg;
        this.leftAvatar = leftAvatar;
        this.rightAvatar = rightAvatar;
        this.timeText = timeText;
    }

    /**
     * Looks up, in this order: cl_left, cl_right, cv_right, iv_left_img, iv_right_error,
     * iv_right_img, tv_left_avatar, tv_right_avatar, tv_time. The nested checks stop at the first
     * null, so later lookups never run. The root must be a ConstraintLayout for the final cast to
     * succeed.
     */
    public static BizChatItemChatImgBinding bind(View view) {
        // id holds the view currently looked up, so a missing one can be named in the error
        int id = R.id.cl_left;
        ConstraintLayout leftLayout = (ConstraintLayout) view.findViewById(id);
        if (leftLayout != null) {
            id = R.id.cl_right;
            ConstraintLayout rightLayout = (ConstraintLayout) view.findViewById(id);
            if (rightLayout != null) {
                id = R.id.cv_right;
                CardView rightCard = (CardView) view.findViewById(id);
                if (rightCard != null) {
                    id = R.id.iv_left_img;
                    ImageView leftImg = (ImageView) view.findViewById(id);
                    if (leftImg != null) {
                        id = R.id.iv_right_error;
                        ImageView rightError = (ImageView) view.findViewById(id);
                        if (rightError != null) {
                            id = R.id.iv_right_img;
                            ImageView rightImg = (ImageView) view.findViewById(id);
                            if (rightImg != null) {
                                id = R.id.tv_left_avatar;
                                TextView leftAvatar = (TextView) view.findViewById(id);
                                if (leftAvatar != null) {
                                    id = R.id.tv_right_avatar;
                                    TextView rightAvatar = (TextView) view.findViewById(id);
                                    if (rightAvatar != null) {
                                        id = R.id.tv_time;
                                        TextView timeText = (TextView) view.findViewById(id);
                                        if (timeText != null) {
                                            return new BizChatItemChatImgBinding((ConstraintLayout) view,
                                                    leftLayout, rightLayout, rightCard, leftImg, rightError,
                                                    rightImg, leftAvatar,
                                                    rightAvatar, timeText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout lacking cv_right passes the first two checks and ends here with
        // cv_right's full resource name in the message, thrown as a NullPointerException.
        StringBuilder message = new StringBuilder("Missing required view with ID: ");
        message.append(view.getResources().getResourceName(id));
        throw new NullPointerException(message.toString());
    }

    /**
     * Inflates without a parent, so the item root is not attached anywhere.
     */
    public static BizChatItemChatImgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets inflation derive layout params, and attaching happens separately
     * afterwards. If attachToParent is true and parent is null, addView throws a
     * NullPointerException.
     */
    public static BizChatItemChatImgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.biz_chat_item_chat_img, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the same object as getRootView.
     */
    @Override
    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
