// Stand-in for the vendor UI kit's panel fragment (no registry serves it).
package com.garberex.appcompat.panel;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * The main panel of a {@link COUIBottomSheetDialogFragment}: a drag bar over a content container.
 * Subclasses fill the container (id {@link #getContentResId()}) in {@link #initView(View)}.
 */
public class COUIPanelFragment extends Fragment {
    private COUIDraggableLinearLayout draggableLinearLayout;
    private COUIPanelDragListener panelDragListener;
    private DialogInterface.OnKeyListener dialogOnKeyListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        draggableLinearLayout = new COUIDraggableLinearLayout(requireContext());
        initView(draggableLinearLayout);
        return draggableLinearLayout;
    }

    /** Called from onCreateView once the panel's frame exists. */
    public void initView(View view) {
    }

    public COUIDraggableLinearLayout getDraggableLinearLayout() {
        return draggableLinearLayout;
    }

    public View getDragView() {
        return draggableLinearLayout.getDragView();
    }

    public int getContentResId() {
        return com.ixlalor.belnolia.R.id.coui_panel_content;
    }

    public void setPanelDragListener(COUIPanelDragListener listener) {
        panelDragListener = listener;
    }

    public COUIPanelDragListener getPanelDragListener() {
        return panelDragListener;
    }

    /** The listener gets the key events of the sheet's dialog that holds this panel. */
    public void setDialogOnKeyListener(DialogInterface.OnKeyListener listener) {
        dialogOnKeyListener = listener;
        applyDialogOnKeyListener();
    }

    void applyDialogOnKeyListener() {
        Fragment parent = getParentFragment();
        Dialog dialog = parent instanceof DialogFragment ? ((DialogFragment) parent).getDialog() : null;
        if (dialog != null && dialogOnKeyListener != null) {
            dialog.setOnKeyListener(dialogOnKeyListener);
        }
    }
}
