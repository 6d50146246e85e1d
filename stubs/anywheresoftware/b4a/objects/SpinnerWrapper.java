// Stand-in for the B4A runtime's SpinnerWrapper (written from this project's call sites): wraps an
// android Spinner showing an ArrayAdapter of strings. "<event>_itemclick" (position, value) is
// raised when the user picks an item, not when the code changes the selection.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    @Override
    protected Spinner createView(Context context) {
        Spinner spinner = new Spinner(context);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item,
                new ArrayList<String>());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        return spinner;
    }

    /** Raises itemclick for selections other than the one the code made last. */
    private class ItemListener implements AdapterView.OnItemSelectedListener {
        int expected = -1;

        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (position == expected)
                return;
            expected = position;
            raise(parent, "itemclick", position, parent.getItemAtPosition(position));
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    @Override
    protected void innerInitialize() {
        super.innerInitialize();
        if (hasSub("itemclick")) {
            ItemListener l = new ItemListener();
            l.expected = getObject().getSelectedItemPosition();
            getObject().setOnItemSelectedListener(l);
        }
    }

    @SuppressWarnings("unchecked")
    private ArrayAdapter<String> adapter() {
        return (ArrayAdapter<String>) getObject().getAdapter();
    }

    /** Selects by code: no itemclick for this selection. */
    private void select(int index) {
        AdapterView.OnItemSelectedListener l = getObject().getOnItemSelectedListener();
        if (l instanceof ItemListener)
            ((ItemListener) l).expected = index;
        getObject().setSelection(index);
    }

    public void Add(String item) {
        adapter().add(item);
        if (adapter().getCount() == 1)
            select(0);
    }

    public void Clear() {
        adapter().clear();
        AdapterView.OnItemSelectedListener l = getObject().getOnItemSelectedListener();
        if (l instanceof ItemListener)
            ((ItemListener) l).expected = -1;
    }

    public int getSize() {
        return adapter().getCount();
    }

    public int getSelectedIndex() {
        int i = getObject().getSelectedItemPosition();
        return i < adapter().getCount() ? i : -1;
    }

    public void setSelectedIndex(int index) {
        select(index);
    }

    /** The selected item, or "" when there is none. */
    public String getSelectedItem() {
        int i = getSelectedIndex();
        return i < 0 ? "" : adapter().getItem(i);
    }
}
