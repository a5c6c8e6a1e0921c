package com.renvinia.clzscanner.database;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

// Checks whether a barcode exists in the DAO chosen by id.
public final class BarcodeStringTask implements Function1 {
    public final String barcode;
    public final int id;

    public BarcodeStringTask(String barcode, int i) {
        this.id = i;
        this.barcode = barcode;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids follow the AppDatabaseSupplier media order: 0 book through 5 music, and anything
        // else, negatives included, goes to toy. The argument must be a SQLiteConnection, or the cast
        // throws.
        switch (this.id) {
            case 0:
                return QueuedBarcodeDaoBook_Impl.runDoesBarcodeExist(this.barcode, (SQLiteConnection) obj);
            case 1:
                return QueuedBarcodeDaoComic_Impl.runDoesBarcodeExist(this.barcode, (SQLiteConnection) obj);
            case 2:
                return QueuedBarcodeDaoGame_Impl.runDoesBarcodeExist(this.barcode, (SQLiteConnection) obj);
            case 3:
                return QueuedBarcodeDaoHardware_Impl.runDoesBarcodeExist(this.barcode, (SQLiteConnection) obj);
            case 4:
                return QueuedBarcodeDaoMovie_Impl.runDoesBarcodeExist(this.barcode, (SQLiteConnection) obj);
            case 5:
                return QueuedBarcodeDaoMusic_Impl.runDoesBarcodeExist(this.barcode, (SQLiteConnection) obj);
            default:
                return QueuedBarcodeDaoToy_Impl.runDoesBarcodeExist(this.barcode, (SQLiteConnection) obj);
        }
    }
}
