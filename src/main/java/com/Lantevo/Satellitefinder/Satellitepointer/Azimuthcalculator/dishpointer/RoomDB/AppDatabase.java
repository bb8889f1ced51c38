/*
 * Room database holding the single SatelliteRecord table at schema version 1, with no schema file
 * exported. Room generates the implementation and the FavouriteDao returned by favouriteDao.
 */
package com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.RoomDB;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import records.SatelliteRecord;

/**
 * The favourites database, opened under the name "MyRoomDB".
 */
@Database(entities = {SatelliteRecord.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract FavouriteDao favouriteDao();
}
