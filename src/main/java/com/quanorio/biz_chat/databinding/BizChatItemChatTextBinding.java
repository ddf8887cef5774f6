/*
 * Binds a chat list item for text messages. It has a left and a right ConstraintLayout, each with
 * an avatar and a text view, plus an error icon on the right side and one shared time text view.
 * bind checks all eight child views in a fixed order and throws, naming the first missing one.
 * Both inflate methods build the tree from its layout and hand it to bind, and getRoot exposes the
 * ConstraintLayout root.
 */
package com.quanorio.biz_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_chat.R;

public final class BizChatItemChatTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout leftLayout;
    public final TextView leftAvatar;
    public final TextView leftText;
    public final ImageView rightError;
    public final ConstraintLayout rightLayout;
    public final TextView rightAvatar;
    public final TextView rightText;
    public final TextView timeText;

    /**
     * Private, so only bind supplies these; the parameter order differs from the field declaration
     * order.
     */
    private BizChatItemChatTextBinding(ConstraintLayout rootView, ConstraintLayout
            leftLayout, ConstraintLayout rightLayout, ImageView rightError, TextView
                                               leftAvatar, TextView leftText, TextView rightAvatar, TextView rightText, TextView timeText) {
        this.rootView = rootView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.rightError = rightError;
        this.leftAvatar = leftAvatar;
        this.leftText = leftText;
        this.rightAvatar = rightAvatar;
        this.rightText = rightText;
        this.timeText = timeText;
    }

    /**
     * Looks up, in this order: cl_left, cl_right, iv_right_error, tv_left_avatar, tv_left_text,
     * tv_right_avatar, tv_right_text, tv_time. A view that exists but has a different type throws
     * ClassCastException at its cast instead of the missing-view error below.
     */
    public static BizChatItemChatTextBinding bind(View view) {
        // id holds the view currently looked up, so a missing one can be named in the error
        int id = R.id.cl_left;
        ConstraintLayout leftLayout = (ConstraintLayout) view.findViewById(id);
        if (leftLayout != null) {
            id = R.id.cl_right;
            ConstraintLayout rightLayout = (ConstraintLayout) view.findViewById(id);
            if (rightLayout != null) {
                id = R.id.iv_right_error;
                ImageView rightError = (ImageView) view.findViewById(id);
                if (rightError != null) {
                    id = R.id.tv_left_avatar;
                    TextView leftAvatar = (TextView) view.findViewById(id);
                    if (leftAvatar != null) {
                        id = R.id.tv_left_text;
                        TextView leftText = (TextView) view.findViewById(id);
                        if (leftText != null) {
                            id = R.id.tv_right_avatar;
                            TextView rightAvatar = (TextView) view.findViewById(id);
                            if (rightAvatar != null) {
                                id = R.id.tv_right_text;
                                TextView rightText = (TextView) view.findViewById(id);
                                if (rightText != null) {
                                    id = R.id.tv_time;
                                    TextView timeText = (TextView) view.findViewById(id);
                                    if (timeText != null) {
                                        return new BizChatItemChatTextBinding((ConstraintLayout) view, leftLayout, rightLayout, rightError, leftAvatar, leftText, rightAvatar, rightText, timeText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_left_text is missing, the four earlier lookups succeed and the
        // message ends with tv_left_text's full resource name.
        StringBuilder message = new StringBuilder("Missing required view with ID: ");
        message.append(view.getResources().getResourceName(id));
        throw new NullPointerException(message.toString());
    }

    public static BizChatItemChatTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. The view is added only after inflation, and
     * bind sees the same tree whether or not it is attached.
     */
    public static BizChatItemChatTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.biz_chat_item_chat_text, parent, false);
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
