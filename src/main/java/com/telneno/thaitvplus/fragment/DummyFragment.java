/*
 * Placeholder fragment that only inflates the fragment_dummy layout; it inherits BaseFragment's
 * title and resume handling and adds no behavior of its own.
 */
package com.telneno.thaitvplus.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telneno.thaitvplus.R;

public class DummyFragment extends BaseFragment {


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_dummy, container, false);

        return rootView;
    }

}
