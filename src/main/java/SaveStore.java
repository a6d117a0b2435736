/*
 * Keeps three string values in a MIDP record store, each written with writeUTF into its own
 * record. The constructor opens or creates the store, and when it has no records it appends the
 * defaults "0", "1", "1" as records 1 to 3. readAll reads them back by record id, and writeRecord
 * overwrites one by id. Exceptions are caught and ignored throughout.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

//CLASS - SAVE STORE
public class SaveStore {
    //RECORD STORE
    private RecordStore store = null;
    //ENUM
    RecordEnumeration enumr = null;

    //CONSTRUCTOR - FUNC
    public SaveStore() {
        try {

            store = RecordStore.openRecordStore("AstronautFever609", true);

            // An empty enumeration marks a new store, so the defaults are added only then.
            enumr = store.enumerateRecords(null, null, true);
            if (!enumr.hasNextElement()) {
                appendRecord("0");
                appendRecord("1");
                appendRecord("1");
            }
        } catch (Exception e) {
        }
    }

    //READ - ALL
    public String[] readAll() {

        // Fixed at three entries; if a read fails, the entries not yet filled stay null.
        String[] values = new String[3];
        int recordIndex = 0;

        try {
            RecordEnumeration enumr = store.enumerateRecords(null, null, true);

            while (enumr.hasNextElement()) {

                enumr.nextRecord();

                // Reads by id recordIndex + 1 rather than from the enumeration, so the values
                // follow record ids 1, 2, 3.
                ByteArrayInputStream bais = new ByteArrayInputStream(store.getRecord(recordIndex + 1));

                DataInputStream dis = new DataInputStream(bais);

                values[recordIndex] = dis.readUTF();

                recordIndex++;
            }

            return values;

        } catch (Exception e) {
        }
        return values;
    }

    //WRITE - RECORD
    public void writeRecord(String value, int recordId) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            DataOutputStream dos = new DataOutputStream(baos);

            dos.writeUTF(value);

            byte[] b = baos.toByteArray();

            // setRecord replaces the record with this id, which must already exist.
            store.setRecord(recordId, b, 0, b.length);

            baos.close();
            dos.flush();

        } catch (Exception e) {

        }
    }

    //APPEND - RECORD
    public void appendRecord(String value) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            DataOutputStream dos = new DataOutputStream(baos);

            dos.writeUTF(value);

            byte[] b = baos.toByteArray();

            // addRecord assigns the next id, so the order of calls decides which id a value gets.
            store.addRecord(b, 0, b.length);

            baos.close();
            dos.flush();

        } catch (Exception e) {

        }
    }

    //CLOSE
    public void close() {
        try {
            store.closeRecordStore();
        } catch (Exception e) {
        }
    }
}
