/*
 * Shows every group member passed in the launching intent's memberList extra as a five-column
 * grid, with a back button that closes the screen.
 */
package com.quadetix.xj.imHelper.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.quadetix.xj.R;
import com.quadetix.xj.databinding.ImActivityGroupAllMemberBinding;
import com.quadetix.xj.imHelper.BaseImActivity;
import com.quadetix.xj.imHelper.adapter.ImGroupUserAdapter;
import com.quadetix.xj.imHelper.bean.ImGroupUserBean;

import java.util.ArrayList;

public class ImGroupAllMemberActivity extends BaseImActivity {

    private ArrayList<ImGroupUserBean> memberList;
    private ImGroupUserAdapter adapter;
    private ImActivityGroupAllMemberBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ImActivityGroupAllMemberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.layoutTitle.tvTitle.setText(getString(R.string.im_t_1));
        binding.layoutTitle.ivBack.setOnClickListener(v -> finish());

        // The list is read as a serializable extra; the caller must put an ArrayList of
        // ImGroupUserBean under "memberList".
        memberList = (ArrayList<ImGroupUserBean>) getIntent().getSerializableExtra("memberList");
        adapter = new ImGroupUserAdapter(memberList, this);
        binding.rView.setLayoutManager(new GridLayoutManager(this, 5));
        binding.rView.setAdapter(adapter);
    }
}
