// Stand-in for XUI's MaterialSearchView (com.xuexiang.xui), which no registry serves: a search box opened from a menu item, with
// filtered suggestions, that hands the typed query to its listener.
package com.xuexiang.xui.widget.searchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MaterialSearchView extends FrameLayout {
    private final AutoCompleteTextView input;
    private List<String> suggestions = new ArrayList<>();
    private c_2 filter;
    private h listener;
    private boolean submitOnClick;
    private boolean ellipsize;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new AutoCompleteTextView(context);
        input.setSingleLine(true);
        input.setThreshold(1);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        input.setOnEditorActionListener((v, actionId, event) -> {
            submit();
            return true;
        });
        input.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) listener.onQueryTextChange(s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        input.setOnItemClickListener((parent, view, position, id) -> a((String) parent.getItemAtPosition(position), submitOnClick));
        input.setAdapter(new SuggestionAdapter(context));
        setVisibility(GONE);
    }

    /** Tapping the menu item opens the search box. */
    public void setMenuItem(MenuItem item) {
        item.setOnMenuItemClickListener(menuItem -> {
            // The box appears at once, with no reveal animation, unlike the library, whose menu
            // item opens the search view with an animation by default.
            setVisibility(VISIBLE);
            input.requestFocus();
            return true;
        });
    }

    /** This search box has no voice input; the callers turn it off. */
    public void setVoiceSearch(boolean voiceSearch) {
    }

    /** Long suggestions end in an ellipsis. */
    public void setEllipsize(boolean ellipsize) {
        this.ellipsize = ellipsize;
    }

    public void setSuggestions(String[] suggestions) {
        this.suggestions = suggestions == null ? new ArrayList<String>() : Arrays.asList(suggestions);
    }

    public void setSearchFilter(c_2 filter) {
        this.filter = filter;
    }

    public void setOnQueryTextListener(h listener) {
        this.listener = listener;
    }

    /** Whether tapping a suggestion submits it at once. */
    public void setSubmitOnClick(boolean submitOnClick) {
        this.submitOnClick = submitOnClick;
    }

    /** Whether the search box is open. */
    public boolean c() {
        return getVisibility() == VISIBLE;
    }

    /** Closes the search box. */
    public void a() {
        input.setText(null);
        setVisibility(GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    /** Puts the query in the box and, if asked, submits it. */
    public void a(CharSequence query, boolean submit) {
        input.setText(query);
        if (query != null) input.setSelection(query.length());
        if (submit) submit();
    }

    private void submit() {
        String query = input.getText().toString();
        if (TextUtils.isEmpty(query.trim())) return;
        if (listener == null || !listener.onQueryTextSubmit(query)) a();
    }

    /** Query listener. */
    public interface h {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    private class SuggestionAdapter extends ArrayAdapter<String> {
        private final List<String> shown = new ArrayList<>();

        SuggestionAdapter(Context context) {
            super(context, android.R.layout.simple_list_item_1);
        }

        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public String getItem(int position) {
            return shown.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) super.getView(position, convertView, parent);
            view.setSingleLine(ellipsize);
            view.setEllipsize(ellipsize ? TextUtils.TruncateAt.END : null);
            return view;
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<String> matches = new ArrayList<>();
                    if (constraint != null) {
                        for (String item : suggestions) {
                            if (filter != null ? filter.a(item, constraint.toString()) : item.contains(constraint)) matches.add(item);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = matches;
                    results.count = matches.size();
                    return results;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    shown.clear();
                    if (results.values != null) shown.addAll((List<String>) results.values);
                    notifyDataSetChanged();
                }
            };
        }
    }
}
