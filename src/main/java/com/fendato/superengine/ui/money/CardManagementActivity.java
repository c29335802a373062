/*
 * Hosts the bank card form. It inflates the card-management layout, binds the view model under the
 * viewModel variable and hands it the binding. It then copies the integer "type" extra, which
 * selects adding or changing a card, into the view model.
 */
package com.fendato.superengine.ui.money;

import android.os.Bundle;

import com.fendato.superengine.BR;
import com.fendato.superengine.R;
import com.fendato.superengine.ui.base.CommonActivity;

import unnamed.CardManagementBinding;

public class CardManagementActivity extends CommonActivity<CardManagementBinding, CardManagementViewModel> {

    public static final int ADD_CARD = 0;
    public static final int CHANGE_CARD = 1;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_card_management;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // When launched without extras, the view model's type stays unset and the rest of onCreate
        // is skipped.
        if (bundle == null) {
            return;
        }
        viewModel.type.set(bundle.getInt("type"));

        TestData();
    }

    private void TestData() {
    }
}
