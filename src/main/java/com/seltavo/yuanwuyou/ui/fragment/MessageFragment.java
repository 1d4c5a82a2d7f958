/*
 * Lists recent IM conversations in a RecyclerView that uses a built-in two-line row layout.
 * initListeners registers a recent-contact observer and then queries the full list.
 * RecentContactsCallback fills recentContacts, and the observer later folds each change into that
 * same list before redrawing through onRecentContactsLoaded. aitedContacts is kept beside the list
 * and read when rows bind, so the observer updates it before the redraw. The observer is
 * unregistered in onDestroyView.
 */
package com.seltavo.yuanwuyou.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.seltavo.yuanwuyou.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Message tab: the recent IM conversations, newest first, one row each (contact, last message).
 * A team session whose last message mentions the current account is marked "[有人@我]".
 * RecentContactsCallback fills recentContacts from the query; the observer merges later changes.
 */
public class MessageFragment extends BaseFragment {

    /**
     * Backs the adapter directly, so a change reaches the screen only after onRecentContactsLoaded
     * runs; index 0 is the newest conversation.
     */
    List<RecentContact> recentContacts = new ArrayList<>();
    boolean recentContactsLoaded;
    /** Team ids whose last message mentions the current account. */
    private final Set<String> aitedContacts = new HashSet<>();
    private RecyclerView recyclerView;
    private TextView emptyText;

    private final Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> changed) {
            // A changed session replaces its old row and moves to the top.
            for (RecentContact recent : changed) {
                // Removing through the iterator drops every older row with the same id and session
                // type without a ConcurrentModificationException.
                for (Iterator<RecentContact> it = recentContacts.iterator(); it.hasNext(); ) {
                    RecentContact old = it.next();
                    if (old.getContactId().equals(recent.getContactId()) && old.getSessionType() == recent.getSessionType()) {
                        it.remove();
                    }
                }
                // Changes are inserted at the top in batch order, so the last one in the batch
                // ends up first: [A,B,C] with changes [C,D] becomes [D,C,A,B].
                recentContacts.add(0, recent);
                if (recent.getSessionType() == SessionTypeEnum.Team) {
                    updateOfflineContactAited(recent);
                }
            }
            // The observer can fire while the fragment is detached; views are refreshed only while
            // it is added.
            if (isAdded()) {
                onRecentContactsLoaded();
            }
        }
    };

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; rows
            // need no extra fields.
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RecentContact recent = recentContacts.get(position);
            // The mark lookup uses the contact id alone, matching how updateOfflineContactAited
            // stores it.
            String name = recent.getContactId();
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(
                    aitedContacts.contains(name) ? "[有人@我] " + name : name);
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(recent.getContent());
        }

        @Override
        public int getItemCount() {
            return recentContacts.size();
        }
    };

    public MessageFragment() {
    }

    /**
     * Stores the two strings in the fragment arguments under the keys "param1" and "param2".
     */
    public static MessageFragment newInstance(String param1, String param2) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initViews() {
        emptyText = findView(R.id.tv_empty);
        recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        // Passing true starts observation before the query is sent; onDestroyView passes false
        // with the same observer object to stop it.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, true);
        reloadData();
    }

    @Override
    public void onViewClicked(View v) {
    }

    /**
     * Queries the recent conversations again; RecentContactsCallback takes the answer.
     */
    @Override
    public void reloadData() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RecentContactsCallback(this));
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
        super.onDestroyView();
    }

    /**
     * Marks the team session when its last message holds "@" + the current account, and clears the
     * mark otherwise.
     */
    void updateOfflineContactAited(RecentContact recent) {
        // Example with account u100: content "hi @u100" adds the team id, and a later "ok" removes
        // it. An empty account never marks anything.
        String account = NimUIKit.getAccount();
        String content = recent.getContent();
        if (!TextUtils.isEmpty(account) && content != null && content.contains("@" + account)) {
            aitedContacts.add(recent.getContactId());
        } else {
            aitedContacts.remove(recent.getContactId());
        }
    }

    /**
     * Shows the loaded list, or the empty text when there is no conversation.
     */
    void onRecentContactsLoaded() {
        // Null until initViews runs; returning early also keeps emptyText, which is set in the
        // same step, from being used before it exists.
        if (recyclerView == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(recentContacts.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
