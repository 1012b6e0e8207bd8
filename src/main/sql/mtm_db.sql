-- Schema and seed rows of the app's database (MariaDB / MySQL), read by the backend and by Existing_Size.
DROP TABLE IF EXISTS tbl_book_order_detail, tbl_book_order, tbl_stitching_type, tbl_stitching_option, tbl_brand, tbl_user;

CREATE TABLE tbl_user (
    intId INT AUTO_INCREMENT PRIMARY KEY,
    strFirstName VARCHAR(50) NOT NULL,
    strLastName VARCHAR(50) NOT NULL,
    strCellNo VARCHAR(20) NOT NULL UNIQUE,
    strEmail VARCHAR(100) NOT NULL UNIQUE,
    strPassword VARCHAR(100) NOT NULL,
    intUserType INT NOT NULL DEFAULT 0 -- 1 = admin
);

CREATE TABLE tbl_brand (intId INT PRIMARY KEY, strName VARCHAR(50) NOT NULL);
CREATE TABLE tbl_stitching_option (intId INT PRIMARY KEY, strName VARCHAR(50) NOT NULL);
CREATE TABLE tbl_stitching_type (intId INT PRIMARY KEY, strName VARCHAR(50) NOT NULL, intDays INT NOT NULL, intPrice INT NOT NULL);

CREATE TABLE tbl_book_order (
    intId INT AUTO_INCREMENT PRIMARY KEY,
    intUserId INT NOT NULL,
    intBrandId INT,
    intStitchingOptionId INT,
    intStitchingTypeId INT,
    strProductCode VARCHAR(50),
    strContactName VARCHAR(100),
    strPhone VARCHAR(20),
    strAddress VARCHAR(255),
    strImg LONGTEXT,
    strSampleSuit LONGTEXT,
    strAdditionalInfo TEXT,
    dtDate DATE NOT NULL,
    intRecordStatus INT NOT NULL DEFAULT 1,
    intOrderTrackId INT NOT NULL DEFAULT 0 -- stitching stage 1 to 5, 0 before the first
);

-- One row a measurement, 32 an order: 1-14 top, 15-17 simple shalwar, 18-20 belt shalwar, 21-32 trouser.
CREATE TABLE tbl_book_order_detail (
    intId INT AUTO_INCREMENT PRIMARY KEY,
    intBookOrderId INT NOT NULL,
    intUserId INT NOT NULL,
    intMeasurementId INT NOT NULL,
    fltMValue FLOAT
);

INSERT INTO tbl_user (intId, strFirstName, strLastName, strCellNo, strEmail, strPassword, intUserType) VALUES
    (1, 'Ayesha', 'Khan', '03001234567', 'customer@mail.example', 'customer123', 0),
    (2, 'Shop', 'Admin', '03007654321', 'admin@mail.example', 'admin123', 1);
INSERT INTO tbl_brand VALUES (1, 'Breeze'), (2, 'Gul Ahmed'), (3, 'Maria B'), (4, 'Nishat Linen'), (5, 'Sana Safinaz'), (6, 'Other');
INSERT INTO tbl_stitching_option VALUES (1, 'Ladies Shalwar Kameez'), (2, 'Gents Shalwar Kameez'), (3, 'Kids Wear');
INSERT INTO tbl_stitching_type VALUES (1, 'Standard', 7, 1500), (2, 'Express', 3, 2500), (3, 'Urgent', 1, 3500);
