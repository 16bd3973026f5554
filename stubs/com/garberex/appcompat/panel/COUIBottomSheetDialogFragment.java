// Stand-in for the vendor UI kit's bottom sheet dialog fragment (no registry serves it).
package com.garberex.appcompat.panel;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixlalor.belnolia.R;

/**
 * A material bottom sheet that shows its main {@link COUIPanelFragment}. Without pull-up (or when
 * shown in max height) the sheet opens fully expanded; otherwise it opens at its peek height.
 */
public class COUIBottomSheetDialogFragment extends BottomSheetDialogFragment {
    private COUIPanelFragment mainPanelFragment;
    private boolean draggable = true;
    private boolean canPullUp = true;
    private boolean showInMaxHeight;

    public void setMainPanelFragment(COUIPanelFragment fragment) {
        mainPanelFragment = fragment;
    }

    public COUIPanelFragment getMainPanelFragment() {
        return mainPanelFragment;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
        applyBehavior();
    }

    public void setCanPullUp(boolean canPullUp) {
        this.canPullUp = canPullUp;
        applyBehavior();
    }

    public void setIsShowInMaxHeight(boolean showInMaxHeight) {
        this.showInMaxHeight = showInMaxHeight;
        applyBehavior();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout panelContainer = new FrameLayout(inflater.getContext());
        panelContainer.setId(R.id.coui_panel_container);
        return panelContainer;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mainPanelFragment != null && getChildFragmentManager().findFragmentById(R.id.coui_panel_container) == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.coui_panel_container, mainPanelFragment).commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        applyBehavior();
        COUIPanelFragment panel = panel();
        if (panel != null) {
            panel.applyDialogOnKeyListener();
        }
    }

    private COUIPanelFragment panel() {
        Fragment fragment = isAdded() ? getChildFragmentManager().findFragmentById(R.id.coui_panel_container) : null;
        return fragment instanceof COUIPanelFragment ? (COUIPanelFragment) fragment : mainPanelFragment;
    }

    private void applyBehavior() {
        Dialog dialog = getDialog();
        if (!(dialog instanceof BottomSheetDialog)) {
            return;
        }
        BottomSheetBehavior<FrameLayout> behavior = ((BottomSheetDialog) dialog).getBehavior();
        behavior.setDraggable(draggable);
        if (!canPullUp || showInMaxHeight) {
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (showInMaxHeight && sheet != null) {
            ViewGroup.LayoutParams params = sheet.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            sheet.setLayoutParams(params);
        }
    }
}
