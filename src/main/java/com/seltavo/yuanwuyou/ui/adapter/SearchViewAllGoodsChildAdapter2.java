/*
 * Shows ObjectRecordsBean search results as product rows and colors every occurrence of the search
 * keyword in the product title. The constructor reads the OSS credentials from shared preferences
 * once. Each bind builds and initializes an OssClient from those credentials, passes the item's
 * subject image through it, and hands the returned string to Glide. The static helper
 * highlightKeyword produces the colored title text. Row taps reach the listener with the holder's
 * position when a listener is set.
 */
package com.seltavo.yuanwuyou.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltavo.yuanwuyou.R;
import com.seltavo.yuanwuyou.base.util.OssClient;
import com.seltavo.yuanwuyou.base.util.SharedPrefsHelper;
import com.seltavo.yuanwuyou.bean.ObjectRecordsBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchViewAllGoodsChildAdapter2
        extends RecyclerView.Adapter<SearchViewAllGoodsChildAdapter2.GoodsChild2ViewHolder> {

    private GoodsChild2ItemClickListener listener;

    /**
     * Replaced by the constructor argument. It is the literal text that highlightKeyword colors in
     * each subject.
     */
    private String keyword="";
    /**
     * This and the next two credentials are filled once in the constructor from shared
     * preferences. Values saved after the adapter is built are not seen by this instance.
     */
    private String ossAccessKeyId = "";
    private String ossAccessKeySecret = "";
    private String ossSecurityToken = "";
    private OssClient ossClient;//OSS客户端，用于图片地址签名

    private SharedPrefsHelper settings;
    private Context context;
    private LayoutInflater inflater;
    private List<ObjectRecordsBean> items;

    public SearchViewAllGoodsChildAdapter2(Context context, List<ObjectRecordsBean> items,String keyword) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.keyword=keyword;
        settings = new SharedPrefsHelper(context);
        ossAccessKeyId = settings.getString("oss_accessKeyId");
        ossAccessKeySecret = settings.getString("oss_accessKeySecret");
        settings.getString("oss_expiration");
        ossSecurityToken = settings.getString("oss_securityToken");
    }

    /**
     * Treats the keyword as literal text through Pattern.quote, so characters such as '.' or '+'
     * have no regex meaning. Every non-overlapping match gets its own color span. For content
     * "红茶绿茶" and keyword "茶", the spans cover index 1 to 2 and index 3 to 4.
     */
    public static SpannableString highlightKeyword(int color, String content, String keyword) {
        SpannableString string = new SpannableString(content);
        Matcher matcher = Pattern.compile(Pattern.quote(keyword)).matcher(string);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // EXCLUSIVE_EXCLUSIVE stops a span from growing if text is later inserted at its start
            // or end.
            string.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return string;
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsChild2ViewHolder holder, int position) {
        ObjectRecordsBean item= items.get(position);
        // A new client is constructed on every bind from the credentials captured in the
        // constructor. init() runs before getObjectUrl is called on it.
        ossClient = new OssClient(context.getApplicationContext(),
                ossAccessKeyId,
                ossAccessKeySecret,
                "http://oss-cn-shanghai.aliyuncs.com",
                "bucket-shanghai-dev",ossSecurityToken);
        ossClient.init();

        String subjectImage = ossClient.getObjectUrl(item.getSubjectImg());
        // The empty-photo image is shown while the load is in progress.
        Glide.with(context).load(subjectImage).placeholder(R.mipmap.ic_empty_photo).fitCenter().into(holder.image);
        String subject = items.get(position).getSubject();
        int color = context.getResources().getColor(R.color.app_yellow);
        // The subject keeps its normal color and only the keyword matches take the app's yellow.
        holder.name.setText(highlightKeyword(color, subject,keyword));
        // The two type values are concatenated with no separator.
        holder.type.setText(items.get(position).getType1Value()+items.get(position).getType2Value());
        // A full-width yen sign comes before the price, so a price of 25 reads "￥25".
        holder.price.setText(String.valueOf("￥" + items.get(position).getPrice()));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public GoodsChild2ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same row layout as the first goods adapter, with tv_type also kept here so the type
        // line can be filled.
        return new GoodsChild2ViewHolder(inflater.inflate(R.layout.item_searchview_child_all, parent, false));
    }

    //内部类的ViewHolder
    class GoodsChild2ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView name;
        private TextView type;
        private TextView price;

        public GoodsChild2ViewHolder(final View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.draw_goods);
            name = itemView.findViewById(R.id.tv_name);
            type = itemView.findViewById(R.id.tv_type);
            price = itemView.findViewById(R.id.tv_price);
            TextView textViewNum = itemView.findViewById(R.id.tv_num);
            // Bound once per holder. The position is taken at tap time and is reported only when a
            // listener exists.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        //getPosition()获取adapter中点击的位置
                        listener.onItemClick(v, getPosition());
                    }
                }
            });
        }

    }

    //点击事件的接口
    public interface GoodsChild2ItemClickListener {
        public void onItemClick(View view, int position);
    }

}
