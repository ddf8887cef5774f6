/*
 * Binds the one-to-one chat screen layout. It takes a freshly inflated or existing view tree and
 * looks up the send button, input area, text field, two images and two included layouts, failing
 * at the first one that is missing. The included recycler and title bar are wrapped in their own
 * binding classes, so views inside them are reached through includeRecycler and includeTitle.
 * getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.quanorio.biz_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.base_widget.databinding.BaseWidgetLayoutRecyclerViewBinding;
import com.quanorio.biz_chat.R;

public final class BizChatActivityOneToOneChatBinding
        implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button sendButton;
    public final EditText inputEditText;
    public final ConstraintLayout inputLayout;
    public final BaseWidgetLayoutRecyclerViewBinding includeRecycler;
    public final BaseResourcesLayoutTitleBarBinding includeTitle;
    public final ImageView chatTypeImg;
    public final ImageView sendImg;

    private BizChatActivityOneToOneChatBinding(ConstraintLayout rootView, Button sendButton,
                                               ConstraintLayout inputLayout, EditText inputEditText,
                                               BaseWidgetLayoutRecyclerViewBinding includeRecycler,
                                               BaseResourcesLayoutTitleBarBinding includeTitle, ImageView chatTypeImg, ImageView sendImg) {
        this.rootView = rootView;
        this.sendButton = sendButton;
        this.inputLayout = inputLayout;
        this.inputEditText = inputEditText;
        this.includeRecycler = includeRecycler;
        this.includeTitle = includeTitle;
        this.chatTypeImg = chatTypeImg;
        this.sendImg = sendImg;
    }

    /**
     * Lookups run in a fixed order and stop at the first missing view. The root must itself be a
     * ConstraintLayout, or the cast on success throws ClassCastException.
     */
    public static BizChatActivityOneToOneChatBinding bind(View view) {
        // id holds the view currently looked up, so a missing one can be named in the error
        int id = R.id.btn_send;
        Button sendButton = (Button) view.findViewById(id);
        if (sendButton != null) {
            id = R.id.cl_input;
            ConstraintLayout inputLayout = (ConstraintLayout) view.findViewById(id);
            if (inputLayout != null) {
                id = R.id.et_input;
                EditText inputEditText = (EditText) view.findViewById(id);
                if (inputEditText != null) {
                    id = R.id.include_recycler;
                    View recyclerView = view.findViewById(id);
                    if (recyclerView != null) {
                        // The included layout's root is handed to its own binding class rather
                        // than searched further here.
                        BaseWidgetLayoutRecyclerViewBinding includeRecycler = BaseWidgetLayoutRecyclerViewBinding.bind(recyclerView);
                        id = R.id.include_title;
                        View titleView = view.findViewById(id);
                        if (titleView != null) {
                            BaseResourcesLayoutTitleBarBinding includeTitle = BaseResourcesLayoutTitleBarBinding.bind(titleView);
                            id = R.id.iv_chat_type_img;
                            ImageView chatTypeImg = (ImageView) view.findViewById(id);
                            if (chatTypeImg != null) {
                                id = R.id.iv_send;
                                ImageView sendImg = (ImageView) view.findViewById(id);
                                if (sendImg != null) {
                                    return new BizChatActivityOneToOneChatBinding((ConstraintLayout) view, sendButton,
                                            inputLayout, inputEditText, includeRecycler,
                                            includeTitle, chatTypeImg, sendImg);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reaching this point means some lookup returned null. For example, a layout without
        // cl_input produces "Missing required view with ID: " followed by cl_input's full resource
        // name, thrown as a NullPointerException.
        StringBuilder message = new StringBuilder("Missing required view with ID: ");
        message.append(view.getResources().getResourceName(id));
        throw new NullPointerException(message.toString());
    }

    /**
     * Inflates with no parent, so the new tree is neither attached nor given layout params from a
     * container.
     */
    public static BizChatActivityOneToOneChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so a non-null parent only supplies layout params, then adds the
     * view by hand when asked. If attachToParent is true and parent is null, addView throws.
     */
    public static BizChatActivityOneToOneChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.biz_chat_activity_one_to_one_chat, parent,
                false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the same ConstraintLayout as getRootView.
     */
    @Override
    public View getRoot() {
        return getRootView();
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
