/*
 * Declares the three DAO accessors that AppDatabase_Impl implements, on top of the base type q_2.
 */
package eu.garlatra.data.db;

import app.data.dao.AmplitudeOrderDetailsDao;
import app.data.dao.OrderDao;
import app.data.dao.OrderProductDaoImpl;

import z3.q_2;

public abstract class AppDatabase extends q_2 {
    public abstract AmplitudeOrderDetailsDao amplitudeOrderDetailsDao();

    public abstract OrderDao orderDao();

    public abstract OrderProductDaoImpl orderProductDao();
}
