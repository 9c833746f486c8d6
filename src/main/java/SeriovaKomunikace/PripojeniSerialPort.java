package SeriovaKomunikace;

import com.fazecast.jSerialComm.SerialPort;
import com.fazecast.jSerialComm.SerialPortEvent;
import com.fazecast.jSerialComm.SerialPortInvalidPortException;
import com.fazecast.jSerialComm.SerialPortMessageListener;

import java.nio.charset.StandardCharsets;

/**
 * Sériová linka k zařízení s metami 1-4. Zařízení posílá číslo sešlápnuté mety jako jednu ASCII
 * číslici 0-4 na řádek (0 = meta uvolněna); každá přijatá číslice se uloží do vybranaMeta.
 * Otevřený port je jeden pro celou aplikaci, proto odpojit() zavře ten, který otevřel pripojit().
 */
public class PripojeniSerialPort {
    public static volatile int vybranaMeta = 0;
    private static SerialPort port;

    private final String nazevPortu;
    private final Integer rychlost;

    public PripojeniSerialPort(String nazevPortu, Integer rychlost) { //nic neotevírá
        this.nazevPortu = nazevPortu;
        this.rychlost = rychlost;
    }

    public boolean pripojit() { //otevře zadaný port a začne číst hlášení zařízení, při neúspěchu vrátí false
        SerialPort novyPort;
        try {
            novyPort = SerialPort.getCommPort(nazevPortu);
        } catch (SerialPortInvalidPortException ex) {
            return false;
        }
        novyPort.setBaudRate(rychlost);
        if (!novyPort.openPort()) {
            return false;
        }
        novyPort.addDataListener(new SerialPortMessageListener() {
            @Override
            public int getListeningEvents() {
                return SerialPort.LISTENING_EVENT_DATA_RECEIVED;
            }

            @Override
            public byte[] getMessageDelimiter() {
                return new byte[] {'\n'};
            }

            @Override
            public boolean delimiterIndicatesEndOfMessage() {
                return true;
            }

            @Override
            public void serialEvent(SerialPortEvent event) {
                String zprava = new String(event.getReceivedData(), StandardCharsets.US_ASCII).trim();
                if (zprava.matches("[0-4]")) {
                    vybranaMeta = zprava.charAt(0) - '0';
                }
            }
        });
        port = novyPort;
        return true;
    }

    public void odpojit() { //zavře port otevřený metodou pripojit()
        if (port != null) {
            port.closePort();
            port = null;
        }
    }
}
