package app.databinding4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import app.databinding4.databinding.HomeBinding;
import app.databinding4.databinding.HomeBindingImpl;

import com.huandg.charge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A layout inflated through DataBindingUtil gets its generated binding from the app's merged mapper. */
@RunWith(RobolectricTestRunner.class)
public class HomeBindingTest {

    @Test
    public void inflateBindsTheHomeLayoutsViewsById() {
        Context context = ApplicationProvider.getApplicationContext();
        HomeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_home, null, false);

        assertTrue(binding instanceof HomeBindingImpl);
        assertSame(binding.getRoot().findViewById(R.id.text_percent), binding.textPercent);
        assertSame(binding.getRoot().findViewById(R.id.animation_view), binding.animationView);
        assertSame(binding.textTime.getParent(), binding.layoutSecond);
        assertEquals(LinearLayout.VERTICAL, binding.layoutFirst.getOrientation());
        // the root view keeps its binding
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
    }
}
