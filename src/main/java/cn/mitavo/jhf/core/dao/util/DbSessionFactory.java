package cn.mitavo.jhf.core.dao.util;

import cn.mitavo.jhf.core.util.LogUtil;

import org.apache.commons.logging.Log;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;

/**
 * Hibernate session factory, built once from hibernate.cfg.xml. Each thread works on its own main
 * session.
 */
public class DbSessionFactory {

    private static final Log LOG = LogUtil.getLog(DbSessionFactory.class);

    private static final SessionFactory SESSION_FACTORY = new Configuration().configure().buildSessionFactory();

    /**
     * @return the calling thread's session.
     */
    public static Session mainSession() {
        return SESSION_FACTORY.getCurrentSession();
    }

    /**
     * @param timeout transaction timeout in seconds
     */
    public static void beginTransaction(int timeout) {
        Transaction tx = mainSession().getTransaction();
        tx.setTimeout(timeout);
        tx.begin();
    }

    public static void commitTransaction(int timeout) {
        mainSession().getTransaction().commit();
    }

    /**
     * Rolls back the thread's transaction where it can; a failure is only logged.
     */
    public static void rollbackTransaction(int timeout) {
        try {
            Transaction tx = mainSession().getTransaction();
            if (tx.getStatus().canRollback()) {
                tx.rollback();
            }
        } catch (RuntimeException e) {
            LOG.error("rollback failed", e);
        }
    }
}
