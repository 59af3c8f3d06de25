/*
 * Shows the emission-classes layout inside a dialog and, when a rate is passed in the arguments,
 * adds a styled label with that rate to the layout's child for its grade.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cw.CTextView;

public class EmissionClassesDialogFragment extends ViewDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        
        // The builder sets no content; the view comes from onCreateView.
        return  new AlertDialog.Builder(getActivity())
                    .create();
                    
    }


    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        
        ViewGroup layout = (ViewGroup)inflater.inflate(Layouts.emission_classes, container, false);
        
        Bundle args = getArguments();
        
        // Without the "EmissionRate" argument the plain layout is shown.
        if (args != null && args.containsKey("EmissionRate")){
            
            EfficiencyRating rate = new EfficiencyRating(args.getInt("EmissionRate", 0));
            
            CTextView view = new CTextView(getActivity(), null, StyleIds.EmissionClassesDlgVehicleRate);
            
            // Html.fromHtml renders an escaped less-than, a bold value and a small unit, e.g. a
            // value of 120 reads "< 120 g/km"; getGrade is then used as a child index of the
            // layout root, so it must fall within its children and that child must be a ViewGroup.
            view.setText(Html.fromHtml("<b>&lt; " + rate.getValue() + "</b><small>g/km</small>"));
            ((ViewGroup)layout.getChildAt(rate.getGrade())).addView(view);
            
        }
        
        return layout;
        
    }
        
        
}
