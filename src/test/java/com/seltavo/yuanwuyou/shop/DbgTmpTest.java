package com.seltavo.yuanwuyou.shop;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.support.*;
import com.seltavo.yuanwuyou.ui.activity.*;
import com.seltavo.yuanwuyou.ui.fragment.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbgTmpTest {
    void host(Fragment f) {
        StandInServer.ensureRunning();
        MainActivity main = ShopJobsTest.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content, f).commitNow();
        ShopJobsTest.settle();
        System.out.println("DBG " + f.getClass().getSimpleName() + ":\n" + Ui.text(f.getView()));
    }
    @Test public void home() { host(new HomeFragment()); }
    public void homeYuan() { host(new HomeYuanFragment()); }
    public void yuanGoods() { host(new YuanGoodsFragment()); }
    public void yuanRecommend() { host(new YuanRecommendFragment()); }
    public void shopIn() {
        StandInServer.ensureRunning();
        SearchViewShopInActivity a = ShopJobsTest.open(SearchViewShopInActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchViewShopInActivity.class).putExtra("storeId", 2));
        android.widget.EditText q = a.findViewById(R.id.edit_query); q.setText("红茶"); q.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        ShopJobsTest.until("r", () -> ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        System.out.println("DBG shopin:\n" + Ui.text(a.getWindow().getDecorView()));
    }
    public void recordView() {
        SearchRecordViewActivity a = ShopJobsTest.open(SearchRecordViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchRecordViewActivity.class));
        System.out.println("DBG recordview:\n" + Ui.text(a.getWindow().getDecorView()));
    }
}
