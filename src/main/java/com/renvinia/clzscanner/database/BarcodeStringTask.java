package com.renvinia.clzscanner.database;

// Checks whether a barcode exists in the DAO chosen by id.
public final class BarcodeStringTask implements W3.l_2 {
    public final String barcode;
    public final int id;

    public BarcodeStringTask(String barcode, int i) {
        this.id = i;
        this.barcode = barcode;
    }

    @Override
    public final Object j(Object obj) {
        // Ids follow the AppDatabaseSupplier media order: 0 book through 5 music, and anything
        // else, negatives included, goes to toy. The argument must be a w0.a_2, or the cast
        // throws.
        switch (this.id) {
            case 0:
                return QueuedBarcodeDaoBook_Impl.runDoesBarcodeExist(this.barcode, (w0.a_2) obj);
            case 1:
                return QueuedBarcodeDaoComic_Impl.runDoesBarcodeExist(this.barcode, (w0.a_2) obj);
            case 2:
                return QueuedBarcodeDaoGame_Impl.runDoesBarcodeExist(this.barcode, (w0.a_2) obj);
            case 3:
                return QueuedBarcodeDaoHardware_Impl.runDoesBarcodeExist(this.barcode, (w0.a_2) obj);
            case 4:
                return QueuedBarcodeDaoMovie_Impl.runDoesBarcodeExist(this.barcode, (w0.a_2) obj);
            case 5:
                return QueuedBarcodeDaoMusic_Impl.runDoesBarcodeExist(this.barcode, (w0.a_2) obj);
            default:
                return QueuedBarcodeDaoToy_Impl.runDoesBarcodeExist(this.barcode, (w0.a_2) obj);
        }
    }
}
