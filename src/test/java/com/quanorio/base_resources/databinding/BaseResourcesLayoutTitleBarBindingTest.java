package com.quanorio.base_resources.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.quanorio.base_resources.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** R, the linked layout and Robolectric's resources meet: the checked-in binding inflates its layout. */
@RunWith(RobolectricTestRunner.class)
public class BaseResourcesLayoutTitleBarBindingTest {

  @Test
  public void inflatesTitleBarAndFindsItsViews() {
    Context context = RuntimeEnvironment.getApplication();
    BaseResourcesLayoutTitleBarBinding binding =
        BaseResourcesLayoutTitleBarBinding.inflate(LayoutInflater.from(context));

    FrameLayout root = binding.getRoot();
    assertNotNull(root);
    assertEquals(R.id.tv_title, binding.tvTitle.getId());
    assertEquals(R.id.iv_back, binding.ivBack.getId());
    assertEquals(binding.clTitleBar, root.findViewById(R.id.cl_title_bar));
    binding.tvTitle.setText("Title");
    assertEquals("Title", binding.tvTitle.getText().toString());
  }
}
