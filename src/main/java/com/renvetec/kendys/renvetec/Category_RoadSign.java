/*
 * Shows the road sign category as a searchable list of signs with pictures, in English or Tagalog.
 * onCreateView builds the view and sets lst, but the adapter is created only later, in
 * onCreateOptionsMenu, which needs lst to be set first. A search view inflated from
 * R.menu.menu_search feeds each text change into the adapter's filter. Pressing back while this
 * fragment's view has focus replaces R.id.content_lesson with a new Lesson fragment.
 */
package com.renvetec.kendys.renvetec;

import android.app.Fragment;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class Category_RoadSign extends Fragment {
    ListView list;
    ListView lst;
    /**
     * customListview holds the adapter last set in onCreateOptionsMenu, and the search listener
     * reads this field on each text change, so it always filters the current adapter.
     */
    CustomListview customListview, c_listView;

    /**
     * imgid, roadsign_name and tagalog_roadsign_name are parallel arrays of 47 entries, where
     * index i is the same sign in all three. CustomListview indexes imgid with the name's index, so
     * a name without a matching drawable throws ArrayIndexOutOfBoundsException.
     */
    Integer [] imgid = {
            R.drawable.animalcrossing,
            R.drawable.approach,
            R.drawable.approachintersection,
            R.drawable.approachintersectmerging,
            R.drawable.bewareoffallingrock,
            R.drawable.dangerouscurved,
            R.drawable.dangerousleftbend,
            R.drawable.dangerousrightbend,
            R.drawable.dangerouswarning,
            R.drawable.fillinggas,
            R.drawable.firstaid,
            R.drawable.fivetons,
            R.drawable.hospitalsign,
            R.drawable.noanimaldrawn,
            R.drawable.nobicycle,
            R.drawable.noblowinghorn,
            R.drawable.noentryfor10mvechicle,
            R.drawable.noentryforalltypes,
            R.drawable.noentryforcar,
            R.drawable.noentryfropedes,
            R.drawable.noentryjeepny,
            R.drawable.noexceeding2tons,
            R.drawable.noentrytricylce,
            R.drawable.noleftturn,
            R.drawable.nomotorcycle,
            R.drawable.noovertaking,
            R.drawable.noparking,
            R.drawable.norightturn,
            R.drawable.nostopping,
            R.drawable.notwoways,
            R.drawable.nouturn,
            R.drawable.pedestriancrossing,
            R.drawable.regulatorysign,
            R.drawable.riversign,
            R.drawable.roadnarrow,
            R.drawable.roadworks,
            R.drawable.roundaboutsign,
            R.drawable.slipperyroad,
            R.drawable.speedlimit,
            R.drawable.steepascent,
            R.drawable.steepdescent,
            R.drawable.stop,
            R.drawable.telephonebooth,
            R.drawable.threemeter,
            R.drawable.trafficlightahead,
            R.drawable.twopoint,
            R.drawable.unevenroad
    };


    /**
     * Passed to CustomListview when Settings.changeLanguage is false. The adapter finds each row's
     * picture from the first index of its name in this array, so a repeated name would show the
     * first entry's picture.
     */
    String [] roadsign_name = {
            "Animal Crossing",
            "Approach to intersection",
            "Approach to intersection side road",
            "Approach intersection merging traffic",
            "Beware of falling rocks",
            "Dangerous curve",
            "Dangerous curve left bend",
            "Dangerous curve right bend",
            "Dangerous warning sign",
            "Filling gas sign",
            "First Aid sign",
            "No entry for vehicles exceeding 5 tons",
            "Hospital Sign",
            "No animal drawn",
            "No entry for Bicycle",
            "No blowing of horn",
            "No entry for 10 wheeler vehicle",
            "No entry for all type of vehicle",
            "No entry for cars sign",
            "No entry for pedestrian sign",
            "No entry for jeepneys sign",
            "No entry vehicles exceeding 2 tons on one exceeding",
            "No entry for Tricycle sign",
            "No left turn sign",
            "No entry for Motorcycle sign",
            "No overtaking sign",
            "No parking sign",
            "No right turn sign",
            "No stopping sign",
            "No two ways sign",
            "No u-turn sign",
            "Pedestrian Crossing",
            "Regulatory Sign",
            "River sign",
            "Road narrow",
            "Road works",
            "Round-about sign",
            "Slippery Road",
            "25km/h Speed limit",
            "Steep ascent",
            "Steep descent",
            "Stop sign",
            "Telephone Booth",
            "No entry for vehicles exceeding 3.5 meters in height",
            "Traffic light ahead",
            "No entry for vehicles exceeding 2.1 meters in width",
            "Uneven road sign"
    };

    /**
     * Passed instead of roadsign_name when Settings.changeLanguage is true, so search then matches
     * Tagalog words. For example, "kurbada" keeps the three "Mapanganib na kurbada" rows.
     */
    String [] tagalog_roadsign_name = {
            "Tawiran ng mga hayop",
            "Papalapit sa Intersekyon",
            "Papalapit sa kalsada sa magkabilang panig",
            "Papalapit sa intersekyon ng ugnayan ng trapiko",
            "Mag-ingat sa mga nahuhulog na bato",
            "Mapanganib na kurbada",
            "Mapanganib na kurbada sa kaliwa",
            "Mapanganib na kurbada sa kanan",
            "Mapanganib na babala",
            "Pakargahan",
            "Tanda ng paunang lunas",
            "Bawal pumasok ang mga sasakyang nasa 5 tonelada",
            "Tanda ng Ospital",
            "Bawal ang kalesa",
            "Bawal ang bisekleta",
            "Bawal bumusina",
            "Bawal pumasok ang sasakyang may 10 gulong",
            "Bawal pumasok",
            "Bawal pumasok ang mga kotse",
            "Bawal pumasok ang mga tao",
            "Bawal pumasok ang mga jeepney",
            "Bawal pumasok ang mga sasakyan may 2 tonelada",
            "Bawal pumasok ang mga traysikel",
            "Bawal lumiko sa kaliwa",
            "Bawal pumasok ang mga motor",
            "Bawal lumusot",
            "Bawal pumarada",
            "Bawal lumiko sa kanan",
            "Bawal huminto dito",
            "Bawal ang dalawang daan",
            "Bawal lumiko",
            "Tawiran ng mga tao",
            "Tanda ng regulasyon",
            "Tanda ng ilog",
            "Masikip na daan",
            "May ginagawang daanan",
            "Paikot-ikot na daan",
            "Madulas na kalsada",
            "25km/h limit ng tulin",
            "Matarik na pataas",
            "Matarik na pababa",
            "Huminto",
            "Telepono",
            "Bawal pumasok ang mga sasakyang may taas na 3.5 metro",
            "Ilaw trapiko",
            "Bawal pumasok ang mga sasakyang may 2.1 metro ng lapad",
            "Hindi pantay na kalsada"
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category__road_sign, container, false);
        // Without this call the host never calls onCreateOptionsMenu, and the list would get no
        // adapter and stay empty.
        setHasOptionsMenu(true);
        lst = view.findViewById(R.id.listview);

        // The key listener only receives keys while this view has focus, so the view is made
        // focusable in touch mode and asks for focus here.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Returning true consumes the back key so the activity does not also handle it.
                // Other keys return false and pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getFragmentManager().beginTransaction().replace(R.id.content_lesson, new Lesson()).commit();
                    return true;
                } else {
                    return false;
                }
            }
        });

        return (view);
    }

    /**
     * Sets a new adapter each time the menu is created, so each sign is listed once. Tagalog names
     * are used when Settings.changeLanguage is true and English names otherwise.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if(Settings.changeLanguage){
            customListview = new CustomListview(getActivity(), tagalog_roadsign_name, imgid);
        }else{
            customListview = new CustomListview(getActivity(), roadsign_name, imgid);
        }

        // Lets typing while the list has focus filter it through the adapter, in addition to the
        // search view below.
        lst.setTextFilterEnabled(true);
        lst.setAdapter(customListview);

        inflater.inflate(R.menu.menu_search, menu);
        final SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        // The search service may be missing. Without it the search view is still used, only
        // without the activity's searchable configuration.
        if (searchManager != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        }

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the search view's default handling. The list is
                // already filtered as the text changes.
                return false;
            }

            // The adapter's filter keeps a row when its name, or a space-separated word in it,
            // starts with the query, ignoring case. For example, "turn" keeps "No left turn sign".
            @Override
            public boolean onQueryTextChange(String query) {
                // filter the list when text is changed
                customListview.getFilter().filter(query);
                // Filter.filter runs in the background and updates the adapter when results
                // arrive. An empty query brings back all rows.
                customListview.notifyDataSetChanged();
                return false;
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search item is reported as handled here. Any other item goes to the default
        // handling.
        if (item.getItemId() == R.id.menu_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
