/*
 * Builds the help screen as a column of launcher cards, one for each of fifteen keys from action
 * through tsf. onCreateView only inflates card_expanded_main and keeps its scroll view.
 * onActivityCreated then takes each key in turn: it sets category and builds an a_2 holding a
 * LauncherHeaderCard and a LauncherExpandCard made with that key, plus a q thumbnail drawable. It
 * fills the matching description TextView from an about string and hands the a_2 to the CardView
 * with the matching header_expand_custom_area id. onStart reports the screen to analytics as
 * HelpFrag.
 */
package braroza.ultimate.android.launcher.theme.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import braroza.ultimate.android.l.theme.ThemeApp;
import braroza.ultimate.android.l.theme.fragment.adapters.cards.LauncherExpandCard;
import braroza.ultimate.android.l.theme.fragment.adapters.cards.LauncherHeaderCard;
import com.google.analytics.tracking.android.MapBuilder;

import it.gmariotti.cardslib.library.internal.a_2;
import it.gmariotti.cardslib.library.internal.q;
import it.gmariotti.cardslib.library.view.CardView;

public final class HelpFragment extends Fragment {
	public final String tag = "HelpFrag";
	/**
	 * Working key for the card being built. Each block sets it, then passes it to both
	 * LauncherHeaderCard and LauncherExpandCard, so a block must set it before either constructor.
	 * When onActivityCreated returns, it holds tsf, the last key.
	 */
	public String category;
	/**
	 * Taken from card_scrollview in onCreateView; it stays null when onCreateView returns early.
	 */
	protected ScrollView scrollView;

	@Override
	public final void onStart() {
		super.onStart();
                // The &cd parameter carries the screen name, so each start, including every return
                // to this screen, is recorded as one HelpFrag view.
                ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", tag).build());
	}

	@Override
	public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup container, final Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself; passing true would attach it twice.
		View initiateView = layoutInflater.inflate(braroza.ultimate.android.l.theme.R.layout.card_expanded_main, container, false);

		// If inflation gave no view, null is returned before the scroll view lookup, which leaves
		// scrollView null and the fragment without a view.
		if (initiateView == null) {
			return null;
		}

		scrollView = ((ScrollView) initiateView.findViewById(braroza.ultimate.android.l.theme.R.id.card_scrollview));
		return initiateView;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		// Cards are filled here because this runs after onCreateView has returned the layout. Each
		// findViewById result below is cast and used with no null check, so an id absent from the
		// laid-out views makes its setText or setCard throw NullPointerException.
		super.onActivityCreated(savedInstanceState);

		// Generate app launcher card ("Action Launcher")
		category = "action";
		// Every part of every card gets the application context, which lives for the whole process
		// rather than for one screen.
		a_2 launcherActionCard = new a_2(	C.getApplicationContext());
		// Create a Card Header...
		LauncherHeaderCard launcherHeaderAction = new LauncherHeaderCard(C.getApplicationContext(), category);
		// Every block calls e() on its header before handing the header to its a_2 through a().
		launcherHeaderAction.e();
		// Add Header to card
		launcherActionCard.a(launcherHeaderAction);
		// Add Thumbnail to a card
		q launcherThumbnailAction = new q(C.getApplicationContext(), (byte) 0);
		launcherThumbnailAction.a(braroza.ultimate.android.l.theme.R.drawable.action_launcher);
		launcherActionCard.a(launcherThumbnailAction);
		// Besides the key, a block ties together four resource names: a drawable, a
		// launcherdescription TextView id, an about string and a header_expand_custom_area
		// CardView id. All four must exist in R for this class to compile.
		TextView textDescriptionAction = (TextView) C.findViewById(braroza.ultimate.android.l.theme.R.id.launcherdescriptionaction);
		// The fragment is attached during onActivityCreated, so getString can resolve the
		// localized text here.
		String stringDescriptionAction = getString(braroza.ultimate.android.l.theme.R.string.aboutaction);
		textDescriptionAction.setText(stringDescriptionAction);
		LauncherExpandCard launcherExpandActionCard = new LauncherExpandCard(C.getApplicationContext(), category);
		launcherActionCard.a(launcherExpandActionCard);
		CardView cardViewAction = (CardView) C.findViewById(braroza.ultimate.android.l.theme.R.id.header_expand_custom_area_action);
		// setCard comes last in each block, after the a_2 has received its header, thumbnail and
		// expand card through a().
		cardViewAction.setCard(launcherActionCard);

		// Generate app launcher card ("ADW Launcher")
		category = "adw";
		// Each block uses its own locals, so blocks share state only through category. A block can
		// be removed or moved as long as it still sets category at its start.
		a_2 launcherADWCard = new a_2(C.getApplicationContext());
		// Create a Card Header...
		LauncherHeaderCard launcherHeaderADW = new LauncherHeaderCard(C.getApplicationContext(), category);
		launcherHeaderADW.e();
		// Add Header to card
		launcherADWCard.a(launcherHeaderADW);
		// Add Thumbnail to a card
		q launcherThumbnailADW = new q(C.getApplicationContext(), (byte) 0);
		// Drawable names are not derived from the key: adw uses adwex, apex uses apex_launcher and
		// atom uses plain atom.
		launcherThumbnailADW.a(braroza.ultimate.android.l.theme.R.drawable.adwex);
		launcherADWCard.a(launcherThumbnailADW);
		TextView textDescriptionADW = (TextView) C.findViewById(braroza.ultimate.android.l.theme.R.id.launcherdescriptionadw);
		String stringDescriptionADW = getString(braroza.ultimate.android.l.theme.R.string.aboutadw);
		textDescriptionADW.setText(stringDescriptionADW);
		// category is assigned adw again with the same value, so the expand card gets the same key
		// the header got.
		category = "adw";
		LauncherExpandCard launcherExpandADWCard = new LauncherExpandCard(C.getApplicationContext(), category);
		launcherADWCard.a(launcherExpandADWCard);
		CardView cardViewADW = (CardView) C.findViewById(braroza.ultimate.android.l.theme.R.id.header_expand_custom_area_adw);
		cardViewADW.setCard(launcherADWCard);

		// Generate app launcher card ("Apex Launcher")
		category = "apex";
		a_2 launcherApexCard = new a_2(C.getApplicationContext());
		// Create a Card Header...
		LauncherHeaderCard launcherHeaderApex = new LauncherHeaderCard(C.getApplicationContext(), category);
		launcherHeaderApex.e();
		// Add Header to card
		launcherApexCard.a(launcherHeaderApex);
		// Add Thumbnail to a card
		q launcherThumbnailApex = new q(C.getApplicationContext(), (byte) 0);
		launcherThumbnailApex.a(braroza.ultimate.android.l.theme.R.drawable.apex_launcher);
		launcherApexCard.a(launcherThumbnailApex);
		TextView textDescriptionApex = (TextView) C.findViewById(braroza.ultimate.android.l.theme.R.id.launcherdescriptionapex);
		String stringDescriptionApex = getString(braroza.ultimate.android.l.theme.R.string.aboutapex);
		textDescriptionApex.setText(stringDescriptionApex);
		LauncherExpandCard launcherExpandApexCard = new LauncherExpandCard(C.getApplicationContext(), category);
		launcherApexCard.a(launcherExpandApexCard);
		CardView cardViewApex = (CardView) C.findViewById(braroza.ultimate.android.l.theme.R.id.header_expand_custom_area_apex);
		// Once this setCard has run, three of the fifteen cards are in place; the remaining blocks
		// repeat the same steps with their own key and resources.
		cardViewApex.setCard(launcherApexCard);

		// Generate app launcher card ("Atom Launcher")
		category = "atom";
		a_2 launcherAtomCard = new a_2(C.getApplicationContext());
		// Create a Card Header...
		LauncherHeaderCard launcherHeaderAtom = new LauncherHeaderCard(C.getApplicationContext(), category);
		launcherHeaderAtom.e();
		// Add Header to card
		launcherAtomCard.a(launcherHeaderAtom);
		// Add Thumbnail to a card
		q launcherThumbnailAtom = new q(C.getApplicationContext());
		launcherThumbnailAtom.a(braroza.ultimate.android.l.theme.R.drawable.atom);
		launcherAtomCard.a(launcherThumbnailAtom);
		TextView textDescriptionAtom = (TextView) C.findViewById(braroza.ultimate.android.l.theme.R.id.launcherdescriptionatom);
		String stringDescriptionAtom = getString(braroza.ultimate.android.l.theme.R.string.aboutatom);
		textDescriptionAtom.setText(stringDescriptionAtom);
		LauncherExpandCard launcherExpandAtomCard = new LauncherExpandCard(C.getApplicationContext(), category);
		launcherAtomCard.a(launcherExpandAtomCard);
		CardView cardViewAtom = (CardView) C.findViewById(braroza.ultimate.android.l.theme.R.id.header_expand_custom_area_atom);
		cardViewAtom.setCard(launcherAtomCard);

		// Generate app launcher card ("Aviate Home Launcher")
		category = "aviate";
		// Aviate's resources all use the suffix aviate, the same as its key, so here key and
		// resource names line up.
		a_2 launcherAviateCard = new a_2(C.getApplicationContext());
		// Create a Card Header...
		LauncherHeaderCard launcherHeaderAviate = new LauncherHeaderCard(C.getApplicationContext(), category);
		launcherHeaderAviate.e();
		// Add Header to card
		launcherAviateCard.a(launcherHeaderAviate);
		// Add Thumbnail to a card
		q launcherThumbnailAviate = new q(C.getApplicationContext());
		launcherThumbnailAviate.a(braroza.ultimate.android.l.theme.R.drawable.aviate);
		launcherAviateCard.a(launcherThumbnailAviate);
		TextView textDescriptionAviate = (TextView) C.findViewById(braroza.ultimate.android.l.theme.R.id.launcherdescriptionaviate);
		String stringDescriptionAviate = getString(braroza.ultimate.android.l.theme.R.string.aboutaviate);
		textDescriptionAviate.setText(stringDescriptionAviate);
		LauncherExpandCard launcherExpandAviateCard = new LauncherExpandCard(C.getApplicationContext(), category);
		launcherAviateCard.a(launcherExpandAviateCard);
		CardView cardViewAviate = (CardView) C.findViewById(braroza.ultimate.android.l.theme.R.id.header_expand_custom_area_aviate);
		cardViewAviate.setCard(launcherAviateCard);

		// Generate app launcher card ("Go Launcher EX")
		category = "go";
		a_2 launcherGoCard = new a_2(C.getApplicationContext());
		// Create a Card Header...
		LauncherHeaderCard launcherHeaderGo = new LauncherHeaderCard(C.getApplicationContext(), category);
		launcherHeaderGo.e();
		// Add Header to card
		launcherGoCard.a(launcherHeaderGo);
		// Add Thumbnail to a card
		q launcherThumbnailGo = new q(C.getApplicationContext());
		launcherThumbnailGo.a(braroza.ultimate.android.l.theme.R.drawable.go_launcher);
		launcherGoCard.a(launcherThumbnailGo);
		TextView textDescriptionGo = (TextView) C.findViewById(braroza.ultimate.android.l.theme.R.id.launcherdescriptiongo);
		String stringDescriptionGo = getString(braroza.ultimate.android.l.theme.R.string.aboutgo);
		textDescriptionGo.setText(stringDescriptionGo);
		// Writing go again keeps the header and expand card on one key; if this value differed,
		// the two would be built with different keys.
		category = "go";
		LauncherExpandCard launcherExpandGoCard = new LauncherExpandCard(C.getApplicationContext(), category);
		launcherGoCard.a(launcherExpandGoCard);
		CardView cardViewGo = (CardView) C.findViewById(braroza.ultimate.android.l.theme.R.id.header_expand_custom_area_go);
		cardViewGo.setCard(launcherGoCard);

		// Generate app launcher card ("Inspire Launcher")
		category = "inspire";
		a_2 launcherInspireCard = new a_2(C.getApplicationContext());
		// Create a Card Header...
		LauncherHeaderCard launcherHeaderInspire = new LauncherHeaderCard(C.getApplicationContext(), category);
		launcherHeaderInspire.e();
		// Add Header to card
		launcherInspireCard.a(launcherHeaderInspire);
		// Add Thumbnail to a card
		q launcherThumbnailInspire = new q(C.getApplicationContext());
		launcherThumbnailInspire.a(braroza.ultimate.android.l.theme.R.drawable.inspire);
		launcherInspireCard.a(launcherThumbnailInspire);
		// For inspire, the launcherdescription id suffix matches the key, but not every block
		// follows that pattern.
		TextView textDescriptionInspire = (TextView) C.findViewById(braroza.ultimate.android.l.theme.R.id.launcherdescriptioninspire);
		String stringDescriptionInspire = getString(braroza.ultimate.android.l.theme.R.string.aboutinspire);
		textDescriptionInspire.setText(stringDescriptionInspire);
		category = "inspire";
		LauncherExpandCard launcherExpandInspireCard = new LauncherExpandCard(C.getApplicationContext(), category);
		launcherInspireCard.a(launcherExpandInspireCard);
		CardView cardViewInspire = (CardView) C.findViewById(braroza.ultimate.android.l.theme.R.id.header_expand_custom_area_inspire);
		cardViewInspire.setCard(launcherInspireCard);

		// Generate app launcher card ("KK Launcher")
		category = "kklauncher";
		a_2 launcherKKCard = new a_2(C.getApplicationContext());
		// Create a Card Header...
		LauncherHeaderCard launcherHeaderKK = new LauncherHeaderCard(C.getApplicationContext(), category);
		launcherHeaderKK.e();
		// Add Header to card
		launcherKKCard.a(launcherHeaderKK);
		// Add Thumbnail to a card
		q launcherThumbnailKK = new q(C.getApplicationContext());
		launcherThumbnailKK.a(braroza.ultimate.android.l.theme.R.drawable.kk_launcher);
		launcherKKCard.a(launcherThumbnailKK);
		// Here the key kklauncher is also the suffix of the description id, the about string and
		// the CardView id, while the drawable is kk_launcher.
		TextView textDescriptionKK = (TextView) C.findViewById(braroza.ultimate.android.l.theme.R.id.launcherdescriptionkklauncher);
		String stringDescriptionKK = getString(braroza.ultimate.android.l.theme.R.string.aboutkklauncher);
		textDescriptionKK.setText(stringDescriptionKK);
		category = "kklauncher";
		LauncherExpandCard launcherExpandKKCard = new LauncherExpandCard(C.getApplicationContext(), category);
		launcherKKCard.a(launcherExpandKKCard);
		CardView cardViewKK = (CardView) C.findViewById(braroza.ultimate.android.l.theme.R.id.header_expand_custom_area_kklauncher);
		cardViewKK.setCard(launcherKKCard);

		// Generate app launcher card ("Lucid Launcher")
		category = "lucid";
		a_2 launcherLucidCard = new a_2(C.getApplicationContext());
		// Create a Card Header...
		LauncherHeaderCard launcherHeaderLucid = new LauncherHeaderCard(C.getApplicationContext(), category);
		launcherHeaderLucid.e();
		// Add Header to card
		launcherLucidCard.a(launcherHeaderLucid);
		// Add Thumbnail to a card
		q launcherThumbnailLucid = new q(C.getApplicationContext());
		launcherThumbnailLucid.a(braroza.ultimate.android.l.theme.R.drawable.lucid_launcher);
		launcherLucidCard.a(launcherThumbnailLucid);
		TextView textDescriptionLucid = (TextView) C.findViewById(braroza.ultimate.android.l.theme.R.id.launcherdescriptionlucid);
		String stringDescriptionLucid = getString(braroza.ultimate.android.l.theme.R.string.aboutlucid);
		textDescriptionLucid.setText(stringDescriptionLucid);
		LauncherExpandCard launcherExpandLucidCard = new LauncherExpandCard(C.getApplicationContext(), category);
		launcherLucidCard.a(launcherExpandLucidCard);
		CardView cardViewLucid = (CardView) C.findViewById(braroza.ultimate.android.l.theme.R.id.header_expand_custom_area_lucid);
		// A throw in any block ends onActivityCreated there, so every later card stays unset. For
		// example, an unfound lucid CardView id would leave next through tsf empty.
		cardViewLucid.setCard(launcherLucidCard);

		// Generate app launcher card ("Next Launcher")
		category = "next";
		a_2 launcherNextCard = new a_2(C.getApplicationContext());
		// Create a Card Header...
		LauncherHeaderCard launcherHeaderNext = new LauncherHeaderCard(C.getApplicationContext(), category);
		launcherHeaderNext.e();
		// Add Header to card
		launcherNextCard.a(launcherHeaderNext);
		// Add Thumbnail to a card
		q launcherThumbnailNext = new q(C.getApplicationContext());
		launcherThumbnailNext.a(braroza.ultimate.android.l.theme.R.drawable.next_launcher);
		launcherNextCard.a(launcherThumbnailNext);
		TextView textDescriptionNext = (TextView) C.findViewById(braroza.ultimate.android.l.theme.R.id.launcherdescriptionnext);
		String stringDescriptionNext = getString(braroza.ultimate.android.l.theme.R.string.aboutnext);
		textDescriptionNext.setText(stringDescriptionNext);
		LauncherExpandCard launcherExpandNextCard = new LauncherExpandCard(C.getApplicationContext(), category);
		launcherNextCard.a(launcherExpandNextCard);
		CardView cardViewNext = (CardView) C.findViewById(braroza.ultimate.android.l.theme.R.id.header_expand_custom_area_next);
		cardViewNext.setCard(launcherNextCard);

		// Generate app launcher card ("Nine Launcher")
		category = "ninelauncher";
		// The key ninelauncher differs from the nine suffix of this block's description id, about
		// string and CardView id, so keys and resource names cannot be derived from one another.
		a_2 launcherNineCard = new a_2(C.getApplicationContext());
		// Create a Card Header...
		LauncherHeaderCard launcherHeaderNine = new LauncherHeaderCard(C.getApplicationContext(), category);
		launcherHeaderNine.e();
		// Add Header to card
		launcherNineCard.a(launcherHeaderNine);
		// Add Thumbnail to a card
		q launcherThumbnailNine = new q(C.getApplicationContext());
		launcherThumbnailNine.a(braroza.ultimate.android.l.theme.R.drawable.nine_launcher);
		launcherNineCard.a(launcherThumbnailNine);
		TextView textDescriptionNine = (TextView) C.findViewById(braroza.ultimate.android.l.theme.R.id.launcherdescriptionnine);
		String stringDescriptionNine = getString(braroza.ultimate.android.l.theme.R.string.aboutnine);
		textDescriptionNine.setText(stringDescriptionNine);
		LauncherExpandCard launcherExpandNineCard = new LauncherExpandCard(C.getApplicationContext(), category);
		launcherNineCard.a(launcherExpandNineCard);
		CardView cardViewNine = (CardView) C.findViewById(braroza.ultimate.android.l.theme.R.id.header_expand_custom_area_nine);
		cardViewNine.setCard(launcherNineCard);

		// Generate app launcher card ("Nova Launcher")
		category = "nova";
		// Nova's key, description id, about string and CardView id all use nova, while its
		// drawable is nova_launcher.
		a_2 launcherNovaCard = new a_2(C.getApplicationContext());
		// Create a Card Header...
		LauncherHeaderCard launcherHeaderNova = new LauncherHeaderCard(C.getApplicationContext(), category);
		launcherHeaderNova.e();
		// Add Header to card
		launcherNovaCard.a(launcherHeaderNova);
		// Add Thumbnail to a card
		q launcherThumbnailNova = new q(C.getApplicationContext());
		launcherThumbnailNova.a(braroza.ultimate.android.l.theme.R.drawable.nova_launcher);
		launcherNovaCard.a(launcherThumbnailNova);
		TextView textDescriptionNova = (TextView) C.findViewById(braroza.ultimate.android.l.theme.R.id.launcherdescriptionnova);
		String stringDescriptionNova = getString(braroza.ultimate.android.l.theme.R.string.aboutnova);
		textDescriptionNova.setText(stringDescriptionNova);
		LauncherExpandCard launcherExpandNovaCard = new LauncherExpandCard(C.getApplicationContext(), category);
		launcherNovaCard.a(launcherExpandNovaCard);
		CardView cardViewNova = (CardView) C.findViewById(braroza.ultimate.android.l.theme.R.id.header_expand_custom_area_nova);
		cardViewNova.setCard(launcherNovaCard);

		// Generate app launcher card ("Smart Launcher")
		category = "smart";
		// The smart and solo blocks follow the same pattern: the key is the resource suffix and
		// the drawable adds _launcher.
		a_2 launcherSmartCard = new a_2(C.getApplicationContext());
		// Create a Card Header...
		LauncherHeaderCard launcherHeaderSmart = new LauncherHeaderCard(C.getApplicationContext(), category);
		launcherHeaderSmart.e();
		// Add Header to card
		launcherSmartCard.a(launcherHeaderSmart);
		// Add Thumbnail to a card
		q launcherThumbnailSmart = new q(C.getApplicationContext());
		launcherThumbnailSmart.a(braroza.ultimate.android.l.theme.R.drawable.smart_launcher);
		launcherSmartCard.a(launcherThumbnailSmart);
		TextView textDescriptionSmart = (TextView) C.findViewById(braroza.ultimate.android.l.theme.R.id.launcherdescriptionsmart);
		String stringDescriptionSmart = getString(braroza.ultimate.android.l.theme.R.string.aboutsmart);
		textDescriptionSmart.setText(stringDescriptionSmart);
		LauncherExpandCard launcherExpandSmartCard = new LauncherExpandCard(C.getApplicationContext(), category);
		launcherSmartCard.a(launcherExpandSmartCard);
		CardView cardViewSmart = (CardView) C.findViewById(braroza.ultimate.android.l.theme.R.id.header_expand_custom_area_smart);
		cardViewSmart.setCard(launcherSmartCard);

		// Generate app launcher card ("SOLO Launcher")
		category = "solo";
		a_2 launcherSoloCard = new a_2(C.getApplicationContext());
		// Create a Card Header...
		LauncherHeaderCard launcherHeaderSolo = new LauncherHeaderCard(C.getApplicationContext(), category);
		launcherHeaderSolo.e();
		// Add Header to card
		launcherSoloCard.a(launcherHeaderSolo);
		// Add Thumbnail to a card
		q launcherThumbnailSolo = new q(C.getApplicationContext());
		launcherThumbnailSolo.a(braroza.ultimate.android.l.theme.R.drawable.solo_launcher);
		launcherSoloCard.a(launcherThumbnailSolo);
		TextView textDescriptionSolo = (TextView) C.findViewById(braroza.ultimate.android.l.theme.R.id.launcherdescriptionsolo);
		String stringDescriptionSolo = getString(braroza.ultimate.android.l.theme.R.string.aboutsolo);
		textDescriptionSolo.setText(stringDescriptionSolo);
		LauncherExpandCard launcherExpandSoloCard = new LauncherExpandCard(C.getApplicationContext(), category);
		launcherSoloCard.a(launcherExpandSoloCard);
		CardView cardViewSolo = (CardView) C.findViewById(braroza.ultimate.android.l.theme.R.id.header_expand_custom_area_solo);
		cardViewSolo.setCard(launcherSoloCard);

		// Generate app launcher card ("TSF Shell")
		category = "tsf";
		// To add a launcher, copy a block and give it its own key, drawable, description id, about
		// string and CardView id. The layout needs the matching views, because each lookup here is
		// unchecked.
		a_2 launcherTSFCard = new a_2(C.getApplicationContext());
		// Create a Card Header...
		LauncherHeaderCard launcherHeaderTSF = new LauncherHeaderCard(C.getApplicationContext(), category);
		launcherHeaderTSF.e();
		// Add Header to card
		launcherTSFCard.a(launcherHeaderTSF);
		// Add Thumbnail to a card
		q launcherThumbnailTSF = new q(C.getApplicationContext());
		launcherThumbnailTSF.a(braroza.ultimate.android.l.theme.R.drawable.tsf_shell);
		launcherTSFCard.a(launcherThumbnailTSF);
		TextView textDescriptionTSF = (TextView) C.findViewById(braroza.ultimate.android.l.theme.R.id.launcherdescriptiontsf);
		String stringDescriptionTSF = getString(braroza.ultimate.android.l.theme.R.string.abouttsf);
		textDescriptionTSF.setText(stringDescriptionTSF);
		LauncherExpandCard launcherExpandTSFCard = new LauncherExpandCard(C.getApplicationContext(), category);
		launcherTSFCard.a(launcherExpandTSFCard);
		CardView cardViewTSF = (CardView) C.findViewById(braroza.ultimate.android.l.theme.R.id.header_expand_custom_area_tsf);
		// tsf is the last key, so it is the value category keeps after this method; a block added
		// below would replace it.
		cardViewTSF.setCard(launcherTSFCard);

	}

}
