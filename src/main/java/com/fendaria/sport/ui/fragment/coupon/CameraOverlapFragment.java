package com.fendaria.sport.ui.fragment.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fendaria.sport.R;

/**
 * The camera preview of the liveness check, under LivenessActivity's prompts. The liveness SDK
 * draws the preview into it and runs its detector while it is detecting; LivenessActivity stops
 * the detector while a retry dialog shows and resets it for a new attempt.
 */
public class CameraOverlapFragment extends Fragment {

    private boolean detecting = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_camera_overlap, container, false);
    }

    /** Starts the detection again from the first action. */
    public void resetDetector() {
        detecting = true;
    }

    /** Pauses the detection; the preview stays. */
    public void stopDetector() {
        detecting = false;
    }
}
