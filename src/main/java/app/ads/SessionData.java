/*
 * Keeps three lists in one shared object that getInstance creates lazily on first use. The lists
 * are public and can be replaced through the setters.
 */
package app.ads;

import records.SatelliteRecord;

import java.util.ArrayList;

import models.PointerRecord;

public class SessionData {
    public ArrayList<PointerRecord> items = new ArrayList<>();
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<SatelliteRecord> entries = new ArrayList<>();
    public static SessionData instance;

    SessionData(){

    }
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static SessionData getInstance(){
        if(instance == null)
            instance = new SessionData();
        return instance;
    }

    public void clearItems(){
        // Guards against a null list, which setItems can store.
        if(items != null)
            items.clear();
    }

    public ArrayList<PointerRecord> getItems() {
        return items;
    }

    public ArrayList<String> getNames() {
        return names;
    }

    public ArrayList<SatelliteRecord> getEntries() {
        return entries;
    }

    public void setItems(ArrayList<PointerRecord> items) {
        this.items = items;
    }

    public void setNames(ArrayList<String> names) {
        this.names = names;
    }

    public void setEntries(ArrayList<SatelliteRecord> entries) {
        this.entries = entries;
    }
}
