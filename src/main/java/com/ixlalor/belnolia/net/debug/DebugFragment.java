/*
 * Shows one debug page for a service method. The factory packs method and URL into the arguments
 * bundle, onCreate reads both back, and onCreateView writes the method into the layout's text
 * view.
 */
package com.ixlalor.belnolia.net.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixlalor.belnolia.R;

public class DebugFragment extends Fragment {

    private static final String ARG_URL = "debug_url";
    private static final String ARG_METHOD = "debug_method";

    private String mMethod;
    private String mUrl;

    // Required empty public constructor
    public DebugFragment() { }

    /**
     * Values travel through arguments rather than constructor parameters, so the framework can
     * recreate the fragment with the same values through the empty constructor.
     */
    public static DebugFragment newInstance(String method, String url) {
        DebugFragment fragment = new DebugFragment();
        Bundle args = new Bundle();
        args.putString(ARG_METHOD, method);
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and the text then reads "Debug Method: null".
        if (getArguments() != null) {
            mMethod = getArguments().getString(ARG_METHOD);
            mUrl = getArguments().getString(ARG_URL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_debug, container, false);

        TextView textView = rootView.findViewById(R.id.textView);
        textView.setText("Debug Method: " + mMethod);

        return rootView;
    }
}
