/*
 * Stand-in for the CSG host, which can't be had here: listens on CSG_PORT of
 * src/main/resources/GwCSGConfig.properties, prints each order the CSG gateway sends (a map of plain
 * Java values) and answers it with an execution computed from that order.
 */
import java.io.FileReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Serves one gateway connection at a time, answering each order map in turn until the gateway
 * closes its stream, then waits for the next connection; execCount lives outside the accept loop,
 * so exec ids keep counting up across reconnects.
 */
public class CSGHost {

    public static void main(String[] args) throws Exception {
        Properties p = new Properties();
        p.load(new FileReader("src/main/resources/GwCSGConfig.properties"));
        int execCount = 0;
        try (ServerSocket server = new ServerSocket(Integer.parseInt(p.getProperty("CSG_PORT")))) {
            System.out.println("CSG host stand-in listening on " + server.getLocalPort());
            while (true) {
                try (Socket socket = server.accept()) {
                    ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
                    out.flush();
                    ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
                    while (true) {
                        Map<?, ?> order = (Map<?, ?>) in.readObject();
                        System.out.println("order received: " + order);
                        BigDecimal rate = (BigDecimal) order.get("rate");
                        BigDecimal amount1 = (BigDecimal) order.get("amount1");
                        Map<String, Object> execution = new LinkedHashMap<String, Object>();
                        execution.put("execId", "CSG-EXEC-" + ++execCount);
                        execution.put("orderRef", order.get("orderRef"));
                        execution.put("pair", order.get("ccy1") + "/" + order.get("ccy2"));
                        execution.put("trade", order.get("trade"));
                        execution.put("rate", rate);
                        execution.put("amount1", amount1);
                        execution.put("amount2", amount1.multiply(rate));
                        execution.put("valueDate", order.get("valueDate"));
                        out.writeObject(execution);
                        out.flush();
                    }
                } catch (java.io.EOFException e) {
                    System.out.println("gateway disconnected");
                }
            }
        }
    }
}
