/*
 * Item click handler for a home module page. A tap anywhere opens the module's own screen with the
 * whole module list, not just the tapped item, plus the module name as title and the header shown.
 * These are the same extras that the search screen sends to VideoActivity.
 */
package info.syvobex.vcbchg10165.plant360.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;
import java.util.List;

/**
 * Opens a home module's own screen with the module's list, as the More screen does.
 */
final class ModuleItemClickListener implements AdapterView.OnItemClickListener {
	final OuterMostFragment fragment;
	final Class<?> screen;
	final List module;
	final String name;

	ModuleItemClickListener(OuterMostFragment fragment, Class<?> screen, List module, String name) {
		this.fragment = fragment;
		this.screen = screen;
		this.module = module;
		this.name = name;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(fragment, screen);
		// The module list must really be Serializable; otherwise this cast fails at the moment of
		// the click.
		intent.putExtra("info", (Serializable) module);
		intent.putExtra("title", name);
		intent.putExtra("visible", true);
		fragment.startActivity(intent);
	}
}
