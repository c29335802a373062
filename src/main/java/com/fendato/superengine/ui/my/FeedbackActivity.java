package com.fendato.superengine.ui.my;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import com.fendato.superengine.BR;
import com.fendato.superengine.R;
import com.fendato.superengine.ui.base.CommonActivity;

import unnamed.FeedbackDataBinding;

/**
 * Feedback screen built on the activity_feedback layout. The two type buttons set the view model's
 * type to 1 or 2.
 */
public class FeedbackActivity extends CommonActivity<FeedbackDataBinding, FeedbackViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        viewModel.setBinding(binding);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTypeView();
        initLimitEditText();
    }

    /**
     * These values become the "type" parameter of the feedback request.
     */
    private void initTypeView() {
        binding.typeOneTv.setOnClickListener(v -> onSelectTypeOne(v));
        binding.typeTwoTv.setOnClickListener(v -> onSelectTypeTwo(v));
    }

    private void onSelectTypeOne(View view) {
        viewModel.type.set(1);
    }

    private void onSelectTypeTwo(View view) {
        viewModel.type.set(2);
    }

    // Shows the character count and cuts input beyond 100 characters
    private void initLimitEditText() {
        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            public int     remaining;
            public int     selectionStart;
            public int     selectionEnd;
            public CharSequence lastText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length. For example, 37 characters shows
                // "37/100字".
                remaining = 100 - s.length();
                binding.textCount.setText( (100 - remaining ) + "/100字");
                selectionStart = binding.contentEdit.getSelectionStart();
                selectionEnd = binding.contentEdit.getSelectionEnd();
                // Over 100 characters, the characters past 100 before the cursor (the ones just
                // typed or pasted) are removed at once and the cursor is restored, clamped to the
                // new length. setText fires this watcher again, with the text at 100.
                if (lastText.length() > 100) {
                    s.delete(selectionStart - (lastText.length() - 100), selectionEnd);
                    int tempSelection = selectionEnd;
                    binding.contentEdit.setText(s);
                    binding.contentEdit.setSelection(Math.min(tempSelection, binding.contentEdit.length()));
                }
            }
        });
    }
}
