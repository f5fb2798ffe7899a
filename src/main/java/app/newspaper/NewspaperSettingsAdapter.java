/*
 * Shows a flat list mixing header Strings and Diario rows; each item's class decides both its view
 * type and how its row is bound. Toggling a row's switch writes the Diario's active flag through
 * the injected DiarioRepository and posts a DiariosChangedEvent on the default EventBus. The edit
 * button, shown only for external newspapers, opens AddNewspaperActivity with the newspaper's id.
 * The repository comes from the application component inside the constructor, so building an
 * adapter depends on DiariosApplication.getInstance() and its component.
 */
package app.newspaper;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Diario;
import com.nordetra.setting.newspaper.AddNewspaperActivity;
import com.tachanfil.diariosuruguayos.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import events.DiariosChangedEvent;
import repositories.DiarioRepository;

/**
 * Rows of shelf names (String) and their newspapers (Diario); a newspaper row switches it on or
 * off and, for one added by hand, opens it for editing.
 */
public class NewspaperSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType: an item that is a Diario gets TYPE_NEWSPAPER
     * and anything else gets TYPE_HEADER.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NEWSPAPER = 1;

    /**
     * Set by the inject call in the constructor. setActive uses it to save changes.
     */
    public DiarioRepository diarioService;

    private final Activity activity;
    /**
     * Holds header Strings and Diario objects in display order. setItems stores the caller's list
     * itself rather than a copy, so later edits to that list change what is shown without any
     * notify call.
     */
    private List<Object> items = new ArrayList<>();

    public NewspaperSettingsAdapter(Activity activity) {
        this.activity = activity;
        DiariosApplication.getInstance().getAppComponent().inject(this);
    }

    public void setItems(List<Object> items) {
        this.items = items;
        // Redraws every row, because no difference between the old and new lists is computed.
        notifyDataSetChanged();
    }

    public void setActive(Diario diario, boolean active) {
        // The flag is set on the same Diario object the row displays before it is saved, so the
        // visible row and the stored record agree. The event is posted only after the update call.
        diario.setActivo(active);
        diarioService.update(diario);
        EventBus.getDefault().post(new DiariosChangedEvent());
    }

    public void edit(Diario diario) {
        Intent intent = new Intent(activity, AddNewspaperActivity.class);
        intent.putExtra("newspaperId", diario.getId());
        intent.putExtra("INTENT_ON_SUCCESS_FINISH", true);
        activity.startActivity(intent);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: items ["Sports", diarioA, diarioB] give view types 0, 1, 1.
        return items.get(position) instanceof Diario ? TYPE_NEWSPAPER : TYPE_HEADER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps the header view.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_settings_header, parent, false)) {
            };
        }
        return new NewspaperHolder(inflater.inflate(R.layout.item_newspaper_settings, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Object item = items.get(position);
        if (!(item instanceof Diario)) {
            ((TextView) holder.itemView).setText((String) item);
            return;
        }
        final Diario diario = (Diario) item;
        final NewspaperHolder row = (NewspaperHolder) holder;
        row.name.setText(diario.getNombre());
        // The edit button shows only for external newspapers; GONE also removes its space from the
        // row.
        row.edit.setVisibility(diario.isExternal() ? View.VISIBLE : View.GONE);
        row.edit.setOnClickListener(v -> edit(diario));
        // Clearing the listener first stops a recycled row's old listener from calling setActive
        // on the Diario it showed before, when setChecked changes the switch.
        row.active.setOnCheckedChangeListener(null);
        row.active.setChecked(diario.getActivo());
        row.active.setOnCheckedChangeListener((button, isChecked) -> setActive(diario, isChecked));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class NewspaperHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final View edit;
        final SwitchCompat active;

        NewspaperHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_newspaper_settings_name);
            edit = view.findViewById(R.id.btn_newspaper_settings_edit);
            active = view.findViewById(R.id.sc_newspaper_settings_active);
        }
    }
}
