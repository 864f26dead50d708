/*
 * Receives FIX 4.4 trade capture reports as work items, stores each new one as a counterparty
 * execution row, and passes an ack to GKGOHFetchUtil for sending. dealItem logs the raw message
 * and checks, by report id and counterparty id, whether a row already exists. If none exists it
 * converts and saves the report, and it then sends the ack. A failure in the lookup, the
 * conversion or the save is rethrown to dealItem, which logs it and skips the ack; a duplicate
 * only draws a warning and is still acknowledged. Conversion always fills the common fields, then
 * adds spot, swap or forward fields according to the trade type carried in SymbolSfx.
 */
package cn.mitavo.jhf.gws.gkgoh.fetch;

import cn.mitavo.jhf.core.bo.enums.SideEnum;
import cn.mitavo.jhf.core.dao.bean.main.JhfCpAutobahnExecution;
import cn.mitavo.jhf.core.dao.bean.main.JhfCpAutobahnExecutionId;
import cn.mitavo.jhf.core.dao.util.DbSessionFactory;
import cn.mitavo.jhf.core.util.DateHelper;
import cn.mitavo.jhf.core.util.LogUtil;
import cn.mitavo.jhf.gws.common.callback.AsynchCallback;
import cn.mitavo.jhf.gws.common.util.GWDataLogger;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.List;

import org.apache.commons.lang.CharUtils;
import org.apache.commons.logging.Log;
import org.hibernate.LockMode;
import org.hibernate.Session;

import quickfix.CharField;
import quickfix.FieldConvertError;
import quickfix.FieldNotFound;
import quickfix.Group;
import quickfix.StringField;
import quickfix.field.CalculatedCcyLastQty;
import quickfix.field.NoRootPartyIDs;
import quickfix.field.NoRootPartySubIDs;
import quickfix.field.NoSides;
import quickfix.field.RootPartySubID;
import quickfix.field.Side;
import quickfix.field.Symbol;
import quickfix.field.TradeRequestID;
import quickfix.field.converter.IntConverter;
import quickfix.fix44.TradeCaptureReport;
import quickfix.fix44.TradeCaptureReportAck;

/**
 * Process GKGOH Fetch Trade we received.
 * 
 * 
 */

public class GKGOHFetchCallback extends AsynchCallback {

    private static Log log = LogUtil.getLog(GKGOHFetchCallback.class);

    /**
     * Keeps a raw copy of every received report, written before any processing, so the copy exists
     * even when saving fails.
     */
    private GWDataLogger cpFetchResponse = GWDataLogger.getInstance("CpFetchResponse");

    public GKGOHFetchCallback(int count) {
        super(count);
    }

    @Override
    public void dealItem(Object workItem) {
        log.info("======================  GKGOHTradeCallback#dealItem Begin...=============");
        try {
            // A work item of any other type fails this cast; the failure is only logged below and
            // no ack is sent.
            TradeCaptureReport message = (TradeCaptureReport) workItem;

            log.info("recieve msg :" + message);
            cpFetchResponse.write(message.toString());

            // handleNewRecord rethrows a failure to save, so the ack below goes out only for a report
            // that was saved or is a duplicate.
            handleNewRecord(message);
            sendReportAck(message);
        } catch (Exception e) {
            log.error("Message from CP error", e);
        }
        log.info("==GKGOHTradeCallback#dealItem End==");
    }

    private void sendReportAck(TradeCaptureReport message) {
        // The ack echoes the report's TradeReportID together with a fixed Symbol of "NA".
        TradeCaptureReportAck tcra = new TradeCaptureReportAck();

        try {

            tcra.set(message.getTradeReportID());
            tcra.set(new Symbol("NA"));
            log.info("sending back msg :" + tcra);
            GKGOHFetchUtil.sendCaptureReportAckMessage(tcra);
            log.info("sended  back msg :" + tcra);
        } catch (FieldNotFound e) {
            log.error("TradeCaptureReport msg :" + e);
            e.printStackTrace();
        }
    }

    private void handleNewRecord(TradeCaptureReport message) throws Exception {
        try {
            if (tradeReportIdNotExist(message)) {
                saveCpAutobahnTrade(message);
            } else {
                log.warn("TradeReportID :" + message.getTradeReportID() + " is Exist ! msg:" + message);
            }
        } catch (FieldNotFound e) {
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Returns true when no row has the same cpConfirmId and counterparty id.
     * CpAutobahnField4Common sets this same composite key, so the check and the save agree on what
     * counts as a duplicate.
     */
    private boolean tradeReportIdNotExist(TradeCaptureReport message) throws Exception {
        boolean isNotExisted = true;

        JhfCpAutobahnExecutionId id = new JhfCpAutobahnExecutionId();

        id.setCpConfirmId(message.getTradeReportID().getValue());
        id.setCounterpartyId(GKGOHFetchProperty.COUNTERPARTY_ID);

        try {

            DbSessionFactory.beginTransaction(100);

            Session session = DbSessionFactory.mainSession();

            // The row is read with an upgrade lock inside its own short transaction, which is
            // committed before the save begins a new one.
            JhfCpAutobahnExecution bahn = session.get(JhfCpAutobahnExecution.class, id, LockMode.UPGRADE);

            DbSessionFactory.commitTransaction(100);

            if (bahn != null) {
                isNotExisted = false;
            }

            return isNotExisted;

        } catch (Exception e) {
            // A lookup failure is rolled back and rethrown wrapped, so the report is neither saved
            // nor acknowledged.
            DbSessionFactory.rollbackTransaction(100);
            log.error("query JhfCpAutobahnExecution failed", e);
            throw new Exception("query JhfCpAutobahnExecution failed", e);
        }
    }

    public void saveCpAutobahnTrade(TradeCaptureReport trade) throws Exception {
        try {
            // Conversion runs inside the try, so a missing or unconvertible field also goes
            // through the rollback and the wrapped rethrow.
            JhfCpAutobahnExecution newRecord = convertToCpAutobahn(trade);

            log.info("Save JhfCpAutobahnExecution begin ." + trade.getTradeReportID().getValue());

            DbSessionFactory.beginTransaction(100);

            Session session = DbSessionFactory.mainSession();
            session.save(newRecord);

            DbSessionFactory.commitTransaction(100);

            log.info("Save JhfCpAutobahnExecution end   ." + trade.getTradeReportID().getValue());

        } catch (Exception e) {
            DbSessionFactory.rollbackTransaction(100);
            log.error("createCpTrade failed", e);
            throw new Exception("createCpTrade failed", e);
        }
    }

    private JhfCpAutobahnExecution convertToCpAutobahn(TradeCaptureReport trade) throws FieldNotFound,
        FieldConvertError {
        log.info("convertToCpAutobahn:" + trade);
        JhfCpAutobahnExecution newRecord = new JhfCpAutobahnExecution();
        // SymbolSfx selects the trade type, and its int value is also stored as the booking type.
        int fetchTradeType = GKGOHFetchTradeTypeEnum.getEnum(trade.getSymbolSfx().getObject()).getValue();
        newRecord.setBookingType(new BigDecimal(fetchTradeType));

        CpAutobahnField4Common(trade, newRecord);

        // The three type checks are independent ifs, so a type that passes more than one gets each
        // matching set of fields, applied in spot, swap, forward order.
        if (GKGOHFetchTradeTypeEnum.isSp(fetchTradeType)) {
            CpAutobahnField4Spot(trade, newRecord);
        }

        if (GKGOHFetchTradeTypeEnum.isSw(fetchTradeType)) {
            CpAutobahnField4Swap(trade, newRecord);
        }

        if (GKGOHFetchTradeTypeEnum.isOr(fetchTradeType)) {
            CpAutobahnField4Forward(trade, newRecord);
        }
        return newRecord;
    }

    public void CpAutobahnField4Common(TradeCaptureReport trade, JhfCpAutobahnExecution newRecord)
        throws FieldNotFound {
        JhfCpAutobahnExecutionId id = new JhfCpAutobahnExecutionId();
        // A single timestamp is taken, so inputDate and updateDate are equal on a new row.
        Timestamp updateDate = DateHelper.getSystemTimestamp();
        id.setCpConfirmId(trade.getTradeReportID().getValue());
        id.setCounterpartyId(GKGOHFetchProperty.COUNTERPARTY_ID);
        newRecord.setId(id);
        newRecord.setCurrencyPair(trade.getSymbol().getObject());
        newRecord.setNearRate(BigDecimal.valueOf(trade.getLastPx().getValue()));
        newRecord.setInputDate(updateDate);
        newRecord.setUpdateDate(updateDate);

        newRecord.setExecutionDate(trade.getTradeDate().getValue());
        newRecord.setExecutionDatetime(trade.getTransactTime().getObject());
        // New rows start with the success and active flags at one and the write flag at zero.
        newRecord.setSuccessFlag(BigDecimal.ONE);
        newRecord.setWriteCpexecutionFlag(BigDecimal.ZERO);
        newRecord.setActiveFlag(BigDecimal.ONE);
        // TradeRequestID is required here; a report without it throws FieldNotFound and is not
        // saved.
        newRecord.setClientReference(trade.get(new TradeRequestID()).getValue());
        // sub id of the first root party's first sub id group
        String userId =
            trade.getGroups(NoRootPartyIDs.FIELD).get(0).getGroups(NoRootPartySubIDs.FIELD)
                .get(0).getField(new StringField(RootPartySubID.FIELD)).getValue();
        newRecord.setDealerUserId(userId);

    }

    public void CpAutobahnField4Spot(TradeCaptureReport trade, JhfCpAutobahnExecution newRecord)
        throws FieldNotFound, FieldConvertError {
        // Side is read only from the first side group.
        List<Group> group = trade.getGroups(NoSides.FIELD);

        // The side char is turned into its digit, so '1' becomes 1, and compared with the same
        // conversion of Side.BUY ('1') and Side.SELL ('2'). Any other digit leaves nearSide unset,
        // and a non-digit char makes CharUtils throw IllegalArgumentException.
        char v = group.get(0).getField(new CharField(Side.FIELD)).getValue();
        int sd = CharUtils.toIntValue(v);
        if (sd == IntConverter.convert(String.valueOf(Side.BUY))) {
            newRecord.setNearSide(new BigDecimal(SideEnum.SIDE_BUY.getValue()));
        } else if (sd == IntConverter.convert(String.valueOf(Side.SELL))) {
            newRecord.setNearSide(new BigDecimal(SideEnum.SIDE_SELL.getValue()));
        }
        // LastQty fills the left amount. BigDecimal.valueOf goes through the double's string form,
        // so 1000000.0 stays 1000000.0 rather than picking up binary digits.
        newRecord.setNearLeftAmount(BigDecimal.valueOf(trade.getLastQty().getValue()));
        // Required here, and read as a double.
        newRecord.setNearRightAmount(BigDecimal.valueOf(trade.getDouble(CalculatedCcyLastQty.FIELD)));

        newRecord.setNearValueDate(trade.getSettlDate().getValue());

    }

    public void CpAutobahnField4Swap(TradeCaptureReport trade, JhfCpAutobahnExecution newRecord)
        throws FieldNotFound, FieldConvertError {

        // For a swap the side comes from the top-level Side field, not from a side group, and is
        // read as an int, so '1' gives 1.
        int side = trade.getInt(Side.FIELD);

        if (side == IntConverter.convert(String.valueOf(Side.BUY))) {

            // A reported buy is stored as a near sell and far buy, and a sell as a near buy and
            // far sell. Any other side leaves both unset, and no swap amounts or dates are set
            // here.
            newRecord.setNearSide(new BigDecimal(SideEnum.SIDE_SELL.getValue()));
            newRecord.setFarSide(new BigDecimal(SideEnum.SIDE_BUY.getValue()));

        } else if (side == IntConverter.convert(String.valueOf(Side.SELL))) {

            newRecord.setNearSide(new BigDecimal(SideEnum.SIDE_BUY.getValue()));
            newRecord.setFarSide(new BigDecimal(SideEnum.SIDE_SELL.getValue()));

        }

    }

    public void CpAutobahnField4Forward(TradeCaptureReport trade, JhfCpAutobahnExecution newRecord)
        throws FieldNotFound {
        // Only the forward points are added. LastForwardPoints is required, and its absence makes
        // the save fail.
        newRecord.setForwardPoints(BigDecimal.valueOf(trade.getLastForwardPoints().getValue()));
    }

}
