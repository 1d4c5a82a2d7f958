/*
 * Renders a mixed home-screen list in which each item's view type, taken from the bean itself,
 * picks one of eight holder layouts, and onBindViewHolder then casts the bean at that position to
 * the matching class. Several sections host an inner RecyclerView that gets a fresh grid layout
 * manager and child adapter on every bind, and taps in two of those grids open GoodsDetailActivity
 * with a constant goodsId. The countdown section runs on adapter-level state: the hours, minutes
 * and seconds fields, the three TextViews captured by the most recently created CountdownHolder, a
 * Timer posting a message each second, and a Handler that ticks and redraws. Binding a
 * CountdownHolder starts or restarts the timer, and detaching the adapter from its RecyclerView
 * stops it.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.bean.DataCircleTable;
import com.seltavo.yuanwuyou.bean.Home81WanProduceBean;
import com.seltavo.yuanwuyou.bean.HomeBase;
import com.seltavo.yuanwuyou.bean.HomeCirclePurchasingBean;
import com.seltavo.yuanwuyou.bean.HomeCirclePurchasingMoreBean;
import com.seltavo.yuanwuyou.bean.HomeFactoryPriceBean;
import com.seltavo.yuanwuyou.bean.HomeHotCirclePurchasingMoreBean;
import com.seltavo.yuanwuyou.bean.HomeHotInfoBean;
import com.seltavo.yuanwuyou.bean.HomeRedPackedBean;
import com.seltavo.yuanwuyou.bean.TypeBaseBean;
import com.seltavo.yuanwuyou.ui.activity.GoodsDetailActivity;
import com.seltavo.yuanwuyou.view.FullyGridLayoutManager;
import com.xuexiang.xui.adapter.recyclerview.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeYuanAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor always overwrites this with the list it receives, kept by reference, so the
     * empty initial list never survives construction and a null argument is possible; getItemCount
     * guards against that case.
     */
    private List<TypeBaseBean> items = new ArrayList<>();

    /**
     * The context is used for inflation, for the nested grids and for starting GoodsDetailActivity
     * from click handlers.
     */
    public HomeYuanAdapter(Context context, List<TypeBaseBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        if (items.size() > 0) {
            // 直接得到数据类型
            return items.get(position).getViewType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows nothing instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 绑定数据的部分
        if (holder instanceof Produce81WanHolder) {
            // Holder and bean classes must agree: viewType 100 creates this holder, so the item at
            // this position has to be a Home81WanProduceBean or the cast throws
            // ClassCastException; every branch below relies on the same pairing.
            Produce81WanHolder mHolder = (Produce81WanHolder) holder;
            Home81WanProduceBean bean = (Home81WanProduceBean) items.get(position);

            // A new six-span layout manager and a new HomePagerAllAdapter are created on each
            // bind, so a recycled holder never keeps the previous item's adapter.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 6);
            mHolder.recyclerView.setLayoutManager(gridLayoutManager);
            BaseQuickAdapter<HomeBase, BaseViewHolder> adapter = new HomePagerAllAdapter();
            mHolder.recyclerView.setAdapter(adapter);

            adapter.a(build81WanView(mHolder.recyclerView, bean));
        } else if (holder instanceof RedPackedHolder) {
            RedPackedHolder mHolder = (RedPackedHolder) holder;
            HomeRedPackedBean bean = (HomeRedPackedBean) items.get(position);
        } else if (holder instanceof FactoryPriceHolder) {
            FactoryPriceHolder mHolder = (FactoryPriceHolder) holder;
            HomeFactoryPriceBean bean = (HomeFactoryPriceBean) items.get(position);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            mHolder.recyclerView.setLayoutManager(gridLayoutManager);
            // Item decorations accumulate on a RecyclerView, so the spacing is added only on the
            // first bind of this holder; without the check, every rebind of a recycled holder
            // would stack one more gap.
            if (mHolder.recyclerView.getItemDecorationCount() == 0) {
                //设置间隔样式：网格间距类型
                GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(context, 4, com.xuexiang.xui.utils.b_2.a(8.0F));
                //添加网格间隔样式
                mHolder.recyclerView.addItemDecoration(gridDividerItemDecoration);
            }
            // The cells come from the bean's mShopTimeDataList field, read directly.
            HomeFactoryPriceAdapter adapter = new HomeFactoryPriceAdapter(context, bean.mShopTimeDataList);
            mHolder.recyclerView.setAdapter(adapter);

            // Each tap opens GoodsDetailActivity with goodsId set to the constant "2"; the clicked
            // position is not passed on.
            adapter.setOnItemClickListener(new HomeFactoryPriceAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    Bundle bundle = new Bundle();
                    String good_id_adapter = "2";
                    bundle.putString("goodsId", good_id_adapter);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof CirclePurchasingHolder) {
            CirclePurchasingHolder mHolder = (CirclePurchasingHolder) holder;
            HomeCirclePurchasingBean bean = (HomeCirclePurchasingBean) items.get(position);
        } else if (holder instanceof TabViewHolder) {
            TabViewHolder mHolder = (TabViewHolder) holder;
            HomeHotInfoBean bean = (HomeHotInfoBean) items.get(position);

        } else if (holder instanceof CirclePurchasingMoreHolder) {
            CirclePurchasingMoreHolder mHolder = (CirclePurchasingMoreHolder) holder;
            HomeCirclePurchasingMoreBean bean = (HomeCirclePurchasingMoreBean) items.get(position);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            mHolder.recyclerView.setLayoutManager(gridLayoutManager);
            if (mHolder.recyclerView.getItemDecorationCount() == 0) {
                //设置间隔样式：网格间距类型
                GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(context, 4, com.xuexiang.xui.utils.b_2.a(8.0F));
                //添加网格间隔样式
                mHolder.recyclerView.addItemDecoration(gridDividerItemDecoration);
            }
            // Same four-column setup as the factory price section, fed with getMoreBeans(); no
            // click listener is set here, so taps in this grid are dropped by that adapter's null
            // check.
            HomeYuanGridViewItemAdapter adapter = new HomeYuanGridViewItemAdapter(context, bean.getMoreBeans());
            mHolder.recyclerView.setAdapter(adapter);
        } else if (holder instanceof HotCirclePurchasingMoreHolder) {
            HotCirclePurchasingMoreHolder mHolder = (HotCirclePurchasingMoreHolder) holder;
            HomeHotCirclePurchasingMoreBean bean = (HomeHotCirclePurchasingMoreBean) items.get(position);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            mHolder.recyclerView.setLayoutManager(gridLayoutManager);
            if (mHolder.recyclerView.getItemDecorationCount() == 0) {
                //设置间隔样式：网格间距类型
                GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(context, 4, com.xuexiang.xui.utils.b_2.a(8.0F));
                //添加网格间隔样式
                mHolder.recyclerView.addItemDecoration(gridDividerItemDecoration);
            }
            HomeYuanGridViewItemHotAdapter adapter = new HomeYuanGridViewItemHotAdapter(context, bean.getmShopTimeDataList());
            mHolder.recyclerView.setAdapter(adapter);
        } else if (holder instanceof CountdownHolder) {
            CountdownHolder mHolder = (CountdownHolder) holder;
            // viewType 800 expects the same bean class as viewType 700, so both sections fill
            // their grid from getmShopTimeDataList().
            HomeHotCirclePurchasingMoreBean bean = (HomeHotCirclePurchasingMoreBean) items.get(position);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            mHolder.recyclerView.setLayoutManager(gridLayoutManager);
            if (mHolder.recyclerView.getItemDecorationCount() == 0) {
                //设置间隔样式：网格间距类型
                GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(context, 4, com.xuexiang.xui.utils.b_2.a(8.0F));
                //添加网格间隔样式
                mHolder.recyclerView.addItemDecoration(gridDividerItemDecoration);
            }
            HomeYuanGridViewItemHotAdapter adapter = new HomeYuanGridViewItemHotAdapter(context, bean.getmShopTimeDataList());
            mHolder.recyclerView.setAdapter(adapter);

            // Every bind of this holder restarts the timer, but the remaining time lives in
            // adapter fields, so a rebind continues from the current value rather than going back
            // to 11:56:32.
            startCountdown();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // When the adapter was built with a null context, the parent's context is used, and the
        // inflater is then created from it if still missing.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // 绑定view，这里是根据返回的这个viewType的值来区分他创建哪一个viewHolder
        switch (viewType) {
            // Every layout is inflated against parent without attaching, so RecyclerView adds the
            // view itself while the root's layout_ attributes still apply.
            case 100:
                return new Produce81WanHolder(inflater.inflate(R.layout.item_home_yuan_81wan_adapter, parent, false));
            case 200:
                return new RedPackedHolder(inflater.inflate(R.layout.item_home_yuan_red_packed_adapter, parent, false));
            case 300:
                return new FactoryPriceHolder(inflater.inflate(R.layout.item_home_yuan_factory_price_adapter, parent, false));
            case 400:
                return new CirclePurchasingHolder(inflater.inflate(R.layout.item_home_yuan_circle_purchasing_adapter, parent, false));
            case 500:
                return new TabViewHolder(inflater.inflate(R.layout.item_home_yuan_hot_info_adapter, parent, false));
            case 600:
                return new CirclePurchasingMoreHolder(inflater.inflate(R.layout.item_home_yuan_circle_purchasing_more_adapter, parent, false));
            case 700:
                return new HotCirclePurchasingMoreHolder(inflater.inflate(R.layout.item_home_yuan_hot_circle_purchasing_more_adapter, parent, false));
            case 800:
                return new CountdownHolder(inflater.inflate(R.layout.item_home_yuan_as_of_time_adapter, parent, false));
            // Any other view type yields a null holder, which is why getViewType() must stay
            // within the eight values above.
            default:
                return null;
        }
    }

    /**
     * 81玩好物 item
     */
    private View build81WanView(RecyclerView recyclerView, Home81WanProduceBean tablayout_data) {
        // Uses the inner list's parent only as the source of layout params and does not attach,
        // leaving the caller to decide where the returned view goes.
        View tabPager = LayoutInflater.from(context).inflate(R.layout.app_include_home_yuan_81wan, (ViewGroup) recyclerView.getParent(), false);
        ImageView qsyView = tabPager.findViewById(R.id.view_qsy);
        // The first tab starts highlighted with its _h image; the other two keep the images the
        // layout declares until a tab is tapped.
        qsyView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_home_81wan_qsy_h));
        final ImageView wan81View = tabPager.findViewById(R.id.view_81wan);
        final ImageView scView = tabPager.findViewById(R.id.view_sc);

        // The three listeners form an exclusive selection: the tapped image gets its _h variant
        // and the other two their _n variant. For example, tapping view_sc shows sc_h while qsy
        // and 81wan revert to _n. Only images change; the grid below is not refilled.
        qsyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qsyView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_home_81wan_qsy_h));
                wan81View.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_home_81wan_n));
                scView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_home_81wan_sc_n));

            }
        });
        wan81View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qsyView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_home_81wan_qsy_n));
                wan81View.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_home_81wan_h));
                scView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_home_81wan_sc_n));
            }
        });
        scView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qsyView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_home_81wan_qsy_n));
                wan81View.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_home_81wan_n));
                scView.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_home_81wan_sc_h));
            }
        });

        List<DataCircleTable> mDataCircle = tablayout_data.getmDataCircle();
        RecyclerView rv_list_8_wan = tabPager.findViewById(R.id.recyclerView);
        // Five vertical columns hold the bean's DataCircleTable entries.
        rv_list_8_wan.setLayoutManager(new FullyGridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false));
        GridViewItemAdapter gridView_item_apapter = new GridViewItemAdapter(context, mDataCircle, 1);
        rv_list_8_wan.setAdapter(gridView_item_apapter);
        // Every tap in this grid opens GoodsDetailActivity with goodsId "1", whichever cell was
        // tapped.
        gridView_item_apapter.setItemClickListener(new GridViewItemAdapter.GridViewItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                Bundle bundle = new Bundle();
                String good_id_adapter = "1";
                bundle.putString("goodsId", good_id_adapter);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        return tabPager;
    }

    /**
     * Besides its grid, this holder writes the three time TextViews into the adapter's shared
     * fields, so the Handler always updates the views of the most recently created
     * CountdownHolder.
     */
    class CountdownHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        CountdownHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            hoursTv = itemView.findViewById(R.id.hours_tv);
            minutesTv = itemView.findViewById(R.id.minutes_tv);
            secondsTv = itemView.findViewById(R.id.seconds_tv);
        }
    }

    class HotCirclePurchasingMoreHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        HotCirclePurchasingMoreHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

    class CirclePurchasingMoreHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        CirclePurchasingMoreHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

    class TabViewHolder extends RecyclerView.ViewHolder {
        TabViewHolder(View itemView) {
            super(itemView);
            TabLayout tableLayout = itemView.findViewById(R.id.tabLayout);
            RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

    class CirclePurchasingHolder extends RecyclerView.ViewHolder {
        CirclePurchasingHolder(View itemView) {
            super(itemView);

            LinearLayout ll_81_wan = (LinearLayout) itemView.findViewById(R.id.view_81wan);
            LinearLayout view_caigou = (LinearLayout) itemView.findViewById(R.id.view_caigou);
        }
    }

    class FactoryPriceHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        FactoryPriceHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }

    class RedPackedHolder extends RecyclerView.ViewHolder {
        RedPackedHolder(View itemView) {
            super(itemView);
            ImageView view_tj = (ImageView) itemView.findViewById(R.id.view_tj);
            ImageView view_xr = (ImageView) itemView.findViewById(R.id.view_xr);
            ImageView view_flk = (ImageView) itemView.findViewById(R.id.view_flk);
        }
    }

    class Produce81WanHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;

        Produce81WanHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }


    /**
     * Created during construction with no explicit Looper, so it uses the constructing thread's
     * looper; the TimerTask runs on the Timer's own thread and only sends messages here, which
     * moves the TextView updates onto that looper's thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                // Ticks before displaying, so the first timer run, which has no delay, shows
                // 11:56:31 rather than the starting 11:56:32.
                tickCountdown();
                hoursTv.setText(formatTwoDigits(hours));
                minutesTv.setText(formatTwoDigits(minutes));
                secondsTv.setText(formatTwoDigits(seconds));

                // 当计时结束，停止定时器
                if (seconds == 0 && hours == 0 && minutes == 0) {
                    timer.cancel();
                }
            }
            return true;
        }
    });

    private TextView hoursTv;
    private TextView minutesTv;
    private TextView secondsTv;

    /**
     * Remaining time, starting at 11:56:32; tickCountdown keeps seconds and minutes within 0 to 59
     * and hours within 0 to 23.
     */
    private long hours = 11;
    private long minutes = 56;
    private long seconds = 32;

    /**
     * At most one Timer is scheduled at a time: startCountdown cancels the old one before
     * replacing it, and onDetachedFromRecyclerView cancels and clears it.
     */
    private Timer timer;

    /**
     * Left-pads single digits with a zero: 7 becomes "07", while 10 stays "10".
     */
    private String formatTwoDigits(long num) {
        if (num >= 10) {
            return num + "";
        } else {
            return "0" + num;
        }
    }

    /**
     * Borrows like a clock: from 1:00:00 seconds becomes -1, so minutes drop to -1 and seconds
     * reset to 59, then hours drop to 0 and minutes reset to 59, giving 0:59:59. Hours below zero
     * wrap to 23, so a tick taken at 0:00:00 gives 23:59:59.
     */
    private void tickCountdown() {
        seconds--;
        if (seconds < 0) {
            minutes--;
            seconds = 59;

            if (minutes < 0) {
                hours--;
                minutes = 59;

                if (hours < 0) {
                    hours = 23;
                }
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Stops the per-second task and drops any tick message already queued, so no update
        // reaches the TextViews after the adapter leaves its RecyclerView.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeMessages(1);
    }

    private void startCountdown() {
        // The task touches no views; it only sends a what=1 message so that all counting and
        // drawing happen in the Handler.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // 重新绑定时先停掉旧的定时器，避免多个定时器同时计时
        if (timer != null) {
            timer.cancel();
        }
        // A cancelled Timer cannot schedule again, so a new one is created each time; the task
        // runs at once and then every 1000 ms.
        timer = new Timer();
        timer.schedule(task, 0, 1000);
    }
}
